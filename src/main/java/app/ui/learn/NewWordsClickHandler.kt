/*
 * Runs one action on the new-words screen, chosen by kind, which is fixed at construction; p1 is
 * never read. Kinds 0 and 1 step position forward or back by one and redisplay. Kinds 2 and 3 open
 * a model download screen through BaseAdActivity.startActivityWithAd with different intents, and 4
 * starts it with a null intent. Kind 5 opens home and tracks HOME, 6 speaks the source word, and
 * any other value speaks the target word.
 */
package app.ui.learn

import app.ads.BaseAdActivity
import bus.Analytics
import com.seltavia.aitranslator.ui.features.learn.new_word.NewWordsActivity
import com.seltavia.aitranslator.ui.features.learn.new_word.NewWordsActivity.Companion.speakWord
import events.AnalyticsEvents
import intents.IntentFactory
import util.AppUtils

class NewWordsClickHandler(@JvmField val activity: NewWordsActivity, @JvmField val kind: Int) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when {
            kind == 0 -> {
                val activity = activity
                // showWord runs after the change, so it reads the new index.
                activity.position = activity.position + 1
                activity.showWord()
            }

            kind == 1 -> {
                val activity = activity
                activity.position = activity.position - 1
                activity.showWord()
            }

            kind == 2 -> {
                val activity = activity
                // Kinds 2 and 3 differ only in the intent factory; both pass true to it and the
                // same false and 6 to startActivityWithAd.
                BaseAdActivity.startActivityWithAd(activity, IntentFactory.downloadModelIntent(activity, true), false, 6)
            }

            kind == 3 -> {
                val activity = activity
                BaseAdActivity.startActivityWithAd(activity, IntentFactory.downloadModelIntentOther(activity, true), false, 6)
            }

            kind == 4 -> BaseAdActivity.startActivityWithAd(activity, null, true, 5)

            kind == 5 -> {
                val activity = activity
                activity.startActivity(IntentFactory.homeIntent(activity))
                // The HOME event is tracked after startActivity returns.
                Analytics.get().track(AnalyticsEvents.HOME)
            }

            kind == 6 -> {
                val it = activity
                // If the word has no text, null is passed to speakWord.
                it.speakWord(it.binding.tvSourceWord.getText()?.toString(), AppUtils.getLearningSourceLanguage())
            }

            else -> {
                // Every kind outside 0 to 6 lands here and speaks the target-language word.
                val it2 = activity
                it2.speakWord(it2.binding.tvTargetWord.getText()?.toString(), AppUtils.getLearningTargetLanguage())
            }
        }
    }

}
