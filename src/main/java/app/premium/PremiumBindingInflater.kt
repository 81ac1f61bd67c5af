/*
 * Inflates the premium screen layout and wraps its views in a PremiumBinding. The object is a
 * function from LayoutInflater to binding, so it can be passed wherever such a factory is
 * expected. Each listed child is looked up under the inflated root by a local helper that throws
 * NullPointerException naming the missing id's resource, so a layout lacking any of them fails at
 * inflation. The root is cast to ConstraintLayout and handed to the binding with the close icon,
 * the three plan cards and the continue, terms and privacy text views.
 */
package app.premium

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltavia.aitranslator.databinding.ActivityPremiumBinding as PremiumBinding
import app.util.MiscUtils
import com.seltavia.aitranslator.R

internal object PremiumBindingInflater : (LayoutInflater) -> PremiumBinding {
    override fun invoke(inflater: LayoutInflater): PremiumBinding {
        // Inflated with no parent and attachToRoot false, so the root is returned unattached and
        // gets no layout params from a container.
        val rootView = inflater.inflate(R.layout.activity_premium, null, false)

        // Every listed child has to exist; a missing one is reported by its resource name.
        fun requireChild(id: Int): View =
            MiscUtils.findViewInChildren(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
                )

        // Each cast throws ClassCastException if the view under that id has another type, which is
        // a separate failure from the id being missing.
        val bannerAdLayout = requireChild(R.id.banner_ad_layout) as LinearLayout
        val cardWeekly = requireChild(R.id.card_weekly) as CardView
        val cardMonthly = requireChild(R.id.card_monthly) as CardView
        val cardYearly = requireChild(R.id.card_yearly) as CardView
        val ivClose = requireChild(R.id.iv_close) as ImageView
        // Only checked for presence; the binding does not keep this view.
        requireChild(2131296803) as LinearLayout
        // The root is passed twice below, as the binding's root and as its second view argument.
        val premiumInfoRoot = rootView as ConstraintLayout
        // Only checked for presence; the binding does not keep these views.
        requireChild(R.id.share_premium_ad_layout) as RelativeLayout
        requireChild(R.id.share_summer_layout) as RelativeLayout
        val tvContinue = requireChild(R.id.tv_continue) as TextView
        val tvPrivacyPolicy = requireChild(R.id.tv_privacy_policy) as TextView
        val tvTermsOfUse = requireChild(R.id.tv_terms_of_use) as TextView
        val tvSubscriptionScheme = requireChild(R.id.tv_subscription_scheme) as TextView
        val tvYearlyBadge = requireChild(R.id.tv_yearly_badge) as TextView

        return PremiumBinding(
            premiumInfoRoot,
            premiumInfoRoot,
            ivClose,
            cardWeekly,
            cardMonthly,
            cardYearly,
            tvContinue,
            tvTermsOfUse,
            tvPrivacyPolicy,
        )
    }
}
