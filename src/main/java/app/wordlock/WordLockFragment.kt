/*
 * Inflates fragment_word_lock and fills it from the arguments bundle; requireArguments throws if
 * the fragment was created without one.
 */
package app.wordlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.word_lock.WordLockActivity

/** One page of the word lock pager: the word (arg_word) and its example (arg_translation); a tap reads the word. */
class WordLockFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_word_lock, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing key yields null, which the TextView shows as empty text.
        val word = requireArguments().getString("arg_word")
        view.findViewById<TextView>(R.id.tvWord).text = word
        view.findViewById<TextView>(R.id.tvExample).text = requireArguments().getString("arg_translation")
        // The host is looked up when the tap happens; if it is not WordLockActivity or its
        // textToSpeechManager is null, the tap does nothing.
        view.findViewById<View>(R.id.ivSpeakWord).setOnClickListener {
            (activity as? WordLockActivity)?.textToSpeechManager?.speak(word)
        }
    }
}
