/*
 * Dispatches the expression words screen's buttons by kind. Every navigation except home goes
 * through BaseAdActivity.startActivityWithAd; both picker kinds pass true for learning mode and
 * share the same trailing arguments.
 */
package learn

import app.ads.BaseAdActivity
import app.events.BackToHomeEvent
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsDetailActivity
import intents.IntentFactory
import org.greenrobot.eventbus.EventBus
import util.AppUtils

/** Kinds: 0 swaps the learning languages, 1/2 pick the source/target language, 3 back, 4 home. */
class ExpressionsDetailClickHandler(private val activity: LanguageExpressionsDetailActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> AppUtils.saveLearningLanguagePreferences()
            1 -> BaseAdActivity.startActivityWithAd(activity, IntentFactory.downloadModelIntent(activity, true), false, 6)
            2 -> BaseAdActivity.startActivityWithAd(activity, IntentFactory.downloadModelIntentOther(activity, true), false, 6)
            3 -> BaseAdActivity.startActivityWithAd(activity, null, true, 5)
            else -> {
                activity.startActivity(IntentFactory.homeIntent(activity))
                // Posting BackToHomeEvent after HomeActivity starts lets any subscriber on the
                // default EventBus react to the return home.
                EventBus.getDefault().post(BackToHomeEvent)
            }
        }
    }
}
