/*
 * Both entry points forward to BaseAdActivity.startActivityWithAd. The object form passes only the
 * activity and intent, and the extension form defaults intent to null and finishOnBack to false.
 */
package ads

import android.content.Intent
import app.ads.BaseAdActivity

/** The names some screens call startActivityWithAd under. */
object ActivityLauncher {
    fun startActivityWithAd(activity: BaseAdActivity, intent: Intent?) = BaseAdActivity.startActivityWithAd(activity, intent)
}

fun BaseAdActivity.startActivityWithAd(intent: Intent? = null, finishOnBack: Boolean = false) =
    BaseAdActivity.startActivityWithAd(this, intent, finishOnBack)
