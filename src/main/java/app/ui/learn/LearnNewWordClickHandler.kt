/*
 * Runs one click action chosen by kind, fixed at construction: 0 starts an activity through
 * BaseAdActivity.startActivityWithAd, 1 opens home and tracks the HOME event, and any other value
 * opens the expressions detail screen for the clicked topic.
 */
package app.ui.learn

import android.content.Intent
import app.ads.BaseAdActivity
import bus.Analytics
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsDetailActivity
import com.seltavia.aitranslator.ui.features.learn.new_word.LearnNewWordActivity
import events.AnalyticsEvents
import intents.IntentFactory
import app.learning.CustomTopic

class LearnNewWordClickHandler(@JvmField val activity: LearnNewWordActivity, @JvmField val kind: Int) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when {
            kind == 0 -> BaseAdActivity.startActivityWithAd(activity, null, true, 5)

            kind == 1 -> {
                val activity = activity
                activity.startActivity(IntentFactory.homeIntent(activity))
                Analytics.get().track(AnalyticsEvents.HOME)
            }

            else -> {
                // Only this branch reads p1, which must be a CustomTopic or the cast throws.
                val topic = p1 as CustomTopic
                val activity = activity
                val intent = Intent(activity, LanguageExpressionsDetailActivity::class.java)
                intent.putExtra("EXTRA_NEW_WORD_TOPIC", topic)
                activity.startActivity(intent)
            }
        }
    }

}
