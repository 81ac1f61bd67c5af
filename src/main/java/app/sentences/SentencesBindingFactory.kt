/*
 * Exposes the ActivitySentencesBinding inflate function as a reusable factory value.
 */
package app.sentences

import android.view.LayoutInflater
import com.seltavia.aitranslator.databinding.ActivitySentencesBinding

object SentencesBindingFactory {
    val FACTORY: (LayoutInflater) -> ActivitySentencesBinding =
        ActivitySentencesBinding::inflate
}
