/*
 * Shows an annotation item in a dialog with its two texts and language labels, and lets the user
 * swap direction or hear either text read aloud. The texts and languages live in two state flows
 * of TranslateViewModel. The swap button rewrites those flows, and collectors started in
 * onViewCreated copy each emission into the views. Speech goes through one TextToSpeechManager,
 * created in onAttach and shut down in onDetach. The focus field records which speaker icon was
 * tapped last, and the speech-state collector reads it to light that icon.
 */
package app.annotation2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.viewModels

import app.ui.BindingDialogFragment

import com.seltavia.aitranslator.R

import app.flags.FeatureFlags

import databinding.DialogSpeakAnnotationBinding

import extensions.setClickListener

import java.util.Locale

import kotlinx.coroutines.flow.update

import app.language.StringResourceMapper

import app.model.AnnotationItem

import app.speech.SpeechDone
import app.speech.SpeechIdle

import app.speech.TextToSpeechManager
import util.FlowUtils

class AnnotationFragment : BindingDialogFragment<DialogSpeakAnnotationBinding>(SpeakAnnotationInflater) {

    /**
     * Built through StateFactory; the model reads ARG_ANNOTATION_ITEM from the fragment's
     * arguments, the same key onCreate reads.
     */
    val viewModel: TranslateViewModel by viewModels(factoryProducer = StateFactory)
    lateinit var annotationItem: AnnotationItem
    /**
     * Which speaker icon was tapped last; it returns to None only when the speech state becomes
     * SpeechIdle.
     */
    var focus = Focus.None

    lateinit var textToSpeechManager: TextToSpeechManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        textToSpeechManager = TextToSpeechManager(context, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy is evaluated at once, so a missing or null argument throws here in onCreate
        // rather than on first use.
        annotationItem = lazy {
            requireArguments().getParcelable<AnnotationItem>("ARG_ANNOTATION_ITEM")!!
        }.value
    }

    override fun onDetach() {
        super.onDetach()
        textToSpeechManager.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // These are only initial values; the targetFlow collector below overwrites both when
            // it emits.
            fromTv.text = annotationItem.sourceText
            fromTextTv.text = annotationItem.text
            ivSwapSpeak.setClickListener {
                // Example: a pair with source "en" and target "de" becomes source "de" and target
                // "en".
                viewModel.sourceState.update {
                    it.copy(sourceLanguage = it.targetLanguage, targetLanguage = it.sourceLanguage)
                }
                // Texts are swapped only when sourceText is non-null, because it becomes the
                // non-nullable targetText; without a source text only the languages flip.
                if (viewModel.targetState.value.sourceText != null) {
                    viewModel.targetState.update {
                        it.copy(sourceText = it.targetText, targetText = it.sourceText!!)
                    }
                }
            }
            ivVolumeFrom.setClickListener {
                focus = Focus.SourceText
                // Text and language come from the view model rather than annotationItem, so after
                // a swap the newly shown text is spoken in its new language.
                speakText(viewModel.targetFlow.value.sourceText, viewModel.sourceFlow.value.sourceLanguage)
            }
            tvCancel.setClickListener {
                this@AnnotationFragment.dismiss()
            }
            ivVolumeTo.setClickListener {
                focus = Focus.TargetText
                speakText(viewModel.targetFlow.value.targetText, viewModel.sourceFlow.value.targetLanguage)
            }
        }
        FlowUtils.collectWhileViewStarted(this, viewModel.sourceFlow) { state ->
            binding.apply {
                titleUnitTv.setText(StringResourceMapper.getLabel(state.sourceLanguage))
                toTv.setText(StringResourceMapper.getLabel(state.targetLanguage))
            }
        }
        FlowUtils.collectWhileViewStarted(this, viewModel.targetFlow) { state ->
            binding.apply {
                fromTv.text = state.sourceText
                fromTextTv.text = state.targetText
            }
        }
        // speech event
        FlowUtils.collectWhileViewStarted(this, textToSpeechManager.speechState) { speechState ->
            if (speechState == SpeechDone) {
                binding.apply {
                    ivVolumeFrom.isSelected = (focus == Focus.SourceText)
                    ivVolumeTo.isSelected = (focus == Focus.TargetText)
                }
            } else {
                binding.apply {
                    ivVolumeFrom.isSelected = false
                    ivVolumeTo.isSelected = false
                }
                // Focus is kept while the speech starts, so the icon lights once it plays.
                if (speechState == SpeechIdle) focus = Focus.None
            }
        }
    }

    /**
     * A tap toggles output: when nothing is playing it sets the language, prepares and speaks;
     * when the manager or its media player is busy it stops both instead. Null or blank text does
     * nothing at all.
     */
    fun speakText(text: String?, lang: String) {
        if (text != null && !text.isBlank()) {
            if (!textToSpeechManager.isSpeaking()) {
                val player = textToSpeechManager.mediaPlayer
                if (player == null || !player.isPlaying) {
                    val locale = Locale(lang)
                    // When the locale is rejected, either the fallback call or a toast runs, and
                    // nothing is prepared or spoken.
                    if (!textToSpeechManager.setLanguage(locale)) {
                        if (FeatureFlags.fallbackEnabled) {
                            textToSpeechManager.speakFallback(text, lang)
                        } else {
                            Toast.makeText(
                                context,
                                getString(R.string.not_support_locale),
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                        return
                    }
                    textToSpeechManager.setLanguage(Locale(lang))
                    textToSpeechManager.prepare(text)
                    textToSpeechManager.speak()
                    return
                }
            }
            // already speaking or playing: a second tap stops the output
            textToSpeechManager.stop()
            textToSpeechManager.mediaPlayer?.stop()
        }
    }
}
