/*
 * Click handler for the expression topics screen. Kind 0 calls BaseAdActivity.startActivityWithAd
 * with a null intent, and any other kind starts HomeActivity and then posts BackToHomeEvent on the
 * default EventBus.
 */
package learn

import app.ads.BaseAdActivity
import app.events.BackToHomeEvent
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsActivity
import intents.IntentFactory
import org.greenrobot.eventbus.EventBus

/** Kind 0 goes back (through the interstitial gate), any other kind home. */
class ExpressionsClickHandler(private val activity: LanguageExpressionsActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        if (kind == 0) {
            BaseAdActivity.startActivityWithAd(activity, null, true, 5)
        } else {
            activity.startActivity(IntentFactory.homeIntent(activity))
            EventBus.getDefault().post(BackToHomeEvent)
        }
    }
}
