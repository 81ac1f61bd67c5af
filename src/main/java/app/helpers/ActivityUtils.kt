/*
 * A static forwarder to BaseAdActivity.startActivityWithAd that passes all four arguments through
 * unchanged.
 */
package app.helpers

import android.content.Intent
import app.ads.BaseAdActivity

object ActivityUtils {
    /** Starts [intent] (or, with null, goes back) through the interstitial gate. */
    fun handleClick(activity: BaseAdActivity, intent: Intent?, finishOnBack: Boolean, mask: Int) =
        BaseAdActivity.startActivityWithAd(activity, intent, finishOnBack, mask)
}
