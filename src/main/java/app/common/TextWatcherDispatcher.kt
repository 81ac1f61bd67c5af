/*
 * Feeds text edits from several screens into their state, with kind choosing both the screen and
 * the moment: kind 1 reacts on every change, the others after the text has changed. The target is
 * cast to that screen's activity type, so a mismatched kind fails on the first keystroke.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher
import app.ui.BaseActivity
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences.SentencesActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity

public class TextWatcherDispatcher(
    private val target: BaseActivity,
    private val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (kind) {
            0 -> Unit
            1 -> (target as FeedbackActivity).updateSendState()
            else -> Unit
        }
        return
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val self = target as DownloadModelActivity

                // A null Editable counts as an empty query.
                val query = s?.toString() ?: ""


                // For example, typing "ab" shows the clear icon and pushes "ab"; deleting back to
                // "" hides it and pushes "".
                self.binding.ivClearText.visibility =
                    if (query.isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE

                self.viewModel.searchQuery.value = query
            }
            1 -> Unit
            2 -> {
                val self = target as SentencesActivity
                val keyword = s.toString()
                self.viewModel.query.value = keyword
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so such a watcher needs a
                // TranslatorActivity target.
                val self = target as TranslatorActivity
                self.onInputTextChanged(s)
            }
        }
    }
}
