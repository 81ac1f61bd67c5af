package app.core.runnable

import app.ads.AdManager
import app.ui.BaseActivity
import app.dialog.ThemedDialog
import app.valtenix.ui.TranslateFragment
import app.binding.ResultBabyTranslateBinding
import app.binding.ResultValteNixBinding
import com.seltavia.aitranslator.ui.features.pet_translate.ValteNixActivity
import com.lutech.ads.nativead.TemplateView

/**
 * One Runnable serves many call sites. The kind value picks the branch, and target must be the
 * type that branch casts to, or run throws ClassCastException.
 */
class SwitchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val b = target
        when (kind) {
            3 -> { val r = b as BaseActivity; r.recreate() }
            // If the dialog has no such view, view!! throws NullPointerException before the ad
            // loads or the listener is set. With no ad, or when it is closed, the dialog goes.
            4 -> { val z = b as ThemedDialog; val view = z.findViewById<TemplateView>(2131297309); AdManager.loadNativeAdAlt(z.context, view!!, 2131886782, AdManager.isNativeEnabled, { loaded -> if (!loaded) z.dismiss() }); view.setOnTemplateViewListener { z.dismiss() } }
            8 -> { val petActivity = b as ValteNixActivity; petActivity.binding.tvNotice.animate().alpha(0f).setDuration(700) }
            // The binding is used only while the fragment is added and has a view, so a detached
            // fragment skips the fade.
            10 -> { val root = b as TranslateFragment; if (root.isAdded && root.view != null) { root.binding.hintView.animate().alpha(0f).setDuration(700) } }
            15 -> { val babyBinding = b as ResultBabyTranslateBinding; babyBinding.actionButton.setEnabled(true) }
            16 -> { val petBinding = b as ResultValteNixBinding; petBinding.actionButton.setEnabled(true) }
        }
    }
}
