/*
 * Handles clicks on the two translator cards. It builds an intent for the chosen activity and
 * starts it through the startActivityWithAd extension on the host activity.
 */
package app.ui.translate

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.ads.startActivityWithAd
import com.seltavia.aitranslator.ui.features.cry_translate.CryTranslateActivity
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import com.seltavia.aitranslator.ui.features.pet_translate.ValteNixActivity

/** Opens the cry translator (kind 0) or the pet translator (any other kind) from the home screen. */
class TranslateClickListener(val fragment: TranslateFragment, val kind: Int) : (View) -> Unit {
    override fun invoke(u: View) {
        // Only the fragment's context is used; the clicked view is ignored.
        val fragment: Fragment = this.fragment
        when (kind) {
            0 -> {
                // The cast assumes the fragment is hosted in HomeActivity; any other host throws
                // ClassCastException.
                val activity = fragment.requireContext() as HomeActivity
                val intent = Intent(fragment.requireContext(), CryTranslateActivity::class.java)
                // Both branches send the same empty extra_mode string, so the target activity is
                // the only difference.
                intent.putExtra("extra_mode", "")
                activity.startActivityWithAd(intent)
            }
            else -> {
                val activity = fragment.requireContext() as HomeActivity
                val intent = Intent(fragment.requireContext(), ValteNixActivity::class.java)
                intent.putExtra("extra_mode", "")
                activity.startActivityWithAd(intent)
            }
        }
    }
}
