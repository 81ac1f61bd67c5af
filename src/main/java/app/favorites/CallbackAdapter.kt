/*
 * Routes single-argument callbacks from several screens to small handlers. The callbackIndex given
 * at construction picks a branch in invoke. That branch casts the stored receiver to the expected
 * activity or fragment type and casts the argument to the handler's parameter type. Each handler
 * then works on that screen's own members (list adapter, view binding, view model, text-to-speech
 * manager) or starts another activity with intent extras. Apart from the receiver and the index,
 * nothing is kept between calls, so each invocation stands on its own.
 */
package app.favorites

import app.functions.SingleArgFunction
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.annotation2.AnnotationFragment
import app.databinding.DialogOfflineModeBinding as DialogBinding
import app.binding.IconTextBinding
import app.history.HistoryFragment
import app.history.SpeechStopOrDeleteAction
import app.history.conversation.ConversationError
import app.history.conversation.ConversationHistoryFragment
import app.history.conversation.ConversationHistoryItem
import app.history.conversation.ConversationHistoryState
import app.history.conversation.ConversationStates
import app.learning.LanguageTopic
import app.model.AnnotationItem
import app.model.AnswerState
import app.model.ExerciseCollection
import app.model.HistoryItem
import app.model.SentenceItem
import app.quiz.ExerciseState
import app.quiz.ResultGrade
import app.quiz.SentenceCompletedState
import app.toast.showCopiedToast
import app.ui.extend.ExtendDialogFragment
import app.model.AnnotationEvent
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.conversation.activity.ConversationActivity
import com.seltavia.aitranslator.ui.features.favorite.FavoriteActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.annotation.AnnotationActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.detail.CollectionDetailActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences.SentencesActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise.SentencesExerciseActivity
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsActivity
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsDetailActivity
import com.seltavia.aitranslator.ui.features.learn.new_word.NewWordsActivity
import com.seltavia.aitranslator.ui.features.translate_history.TranslateHistoryActivity
import config.AppConfig
import app.translatehistory.HistoryActionCallback
import app.ui.state.DismissState
import app.ui.state.ErrorState
import app.ui.state.LoadingState
import app.ui.state.ExtendUIState as TranslatorDialogState
import app.flags.FeatureFlags
import util.UiUtils
import voice.conversation.VoiceConversationFragment
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference whose [invoke] dispatches to the screen callback selected by [callbackIndex].
 */
internal class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val callbackIndex: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), SingleArgFunction {
    /**
     * Each branch returns the handler's Unit result as the Any value. Indexes 8 and 10 accept any
     * Number and narrow it with toInt. Any index other than 0, 1 and 3 through 20 takes the else
     * branch, which expects a VoiceConversationFragment receiver. If the receiver or the value is
     * of another type, the cast in that branch throws.
     */
    override fun invoke(value: Any?): Any = when (callbackIndex) {
        0 -> favoritesLoaded(
            receiver as FavoriteActivity,
            value as List<String>?
        )

        1 -> favorite(
            receiver as FavoriteActivity,
            value as HistoryItem
        )

        3 -> annotateSelection(
            receiver as AnnotationActivity,
            value as AnnotationItem
        )

        4 -> refreshCollections(
            receiver as CollectionDetailActivity,
            value as ExerciseCollection
        )

        5 -> handleDialogAction(
            receiver as VocabularyExerciseActivity,
            value as ExerciseCollection
        )

        6 -> navigateToDetail(
            receiver as VocabularyExerciseActivity,
            value as ExerciseCollection
        )

        7 -> sentenceSelected(
            receiver as SentencesActivity,
            value as SentenceItem
        )

        8 -> evaluateAnswer(
            receiver as SentencesExerciseActivity,
            (value as Number).toInt()
        )

        9 -> topicSelected(
            receiver as LanguageExpressionsActivity,
            value as LanguageTopic
        )

        10 -> expressionSelected(
            receiver as LanguageExpressionsDetailActivity,
            (value as Number).toInt()
        )

        11 -> favoriteSelected(
            receiver as TranslateHistoryActivity,
            value as HistoryItem
        )

        12 -> copyTranslation(
            receiver as TranslateHistoryActivity,
            value as HistoryItem
        )

        13 -> speakTargetLanguage(
            receiver as TranslateHistoryActivity,
            value as HistoryItem
        )

        14 -> handleConversationClick(
            receiver as ConversationHistoryFragment,
            value as ConversationHistoryItem
        )

        15 -> toggleSelection(
            receiver as ConversationHistoryFragment,
            value as ConversationHistoryItem
        )

        16 -> selectItem(
            receiver as HistoryFragment,
            value as HistoryItem
        )

        17 -> copyItemText(
            receiver as HistoryFragment,
            value as HistoryItem
        )

        18 -> speakItem(
            receiver as HistoryFragment,
            value as HistoryItem
        )

        19 -> handleDialogState(
            receiver as ExtendDialogFragment,
            value as TranslatorDialogState
        )

        20 -> speakAnnotation(
            receiver as ConversationActivity,
            value as AnnotationEvent
        )

        else -> speakAnnotation(
            receiver as VoiceConversationFragment,
            value as AnnotationEvent
        )
    }

    /**
     * A null list means the favorites are still loading. In that case only the loading group is
     * shown, and the adapter and the no-favorite group keep whatever they showed before.
     */
    private fun favoritesLoaded(
        activity: FavoriteActivity,
        texts: List<String>?,
    ) {
        if (texts != null) {
            // Each string becomes a HistoryItem that uses the text as both source and target, "en"
            // for both languages and the text's hashCode as its id. Two equal strings therefore
            // get the same id.
            activity.favoriteAdapter.submitList(texts.map { HistoryItem(it.hashCode().toLong(), it, it, "en", "en") })
            // Example: an empty list shows the no-favorite group and hides the loading group. A
            // list of two strings hides both groups.
            activity.binding.groupNoFavorite.visibility = if (texts.isEmpty()) View.VISIBLE else View.GONE
        }
        activity.binding.groupLoading.visibility = if (texts == null) View.VISIBLE else View.GONE
    }

    private fun favorite(activity: FavoriteActivity, item: HistoryItem) {
        val langCode = item.sourceLanguage
        val text = item.sourceText
        val tts = activity.textToSpeechManager
        val locale = Locale(langCode)
        // If setLanguage returns false, the text is spoken through speakWithLanguage only when
        // FeatureFlags.speechEnabled is set; otherwise a long unsupported-speech toast appears. If
        // setLanguage returns true, current speech is stopped, the language is set again and the
        // source text is spoken.
        if (!tts.setLanguage(locale)) {
            if (FeatureFlags.speechEnabled) {
                tts.speakWithLanguage(text, langCode)
            } else {
                Toast.makeText(activity, activity.getString(R.string.tts_unsupported), Toast.LENGTH_LONG).show()
            }
        } else {
            tts.stop()
            tts.setLanguage(locale)
            tts.speak(text)
        }
    }

    /**
     * The dialog fragment gets the whole item under ARG_ANNOTATION_ITEM and its collection id
     * under ARG_COLLECTION_ID. It is shown with the tag "AnnotationFragment".
     */
    private fun annotateSelection(activity: AnnotationActivity, item: AnnotationItem) {
        AnnotationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_ANNOTATION_ITEM", item)
                putInt("ARG_COLLECTION_ID", item.collectionId)
            }
        }.show(activity.supportFragmentManager, "AnnotationFragment")
    }

    /**
     * In order, this publishes the changed collection to the view model, persists it through
     * collectionRepository and then toggles the expanded flag.
     */
    private fun refreshCollections(activity: CollectionDetailActivity, collection: ExerciseCollection) {
        val viewModel = activity.viewModel
        viewModel.mutableCollection.value = collection
        viewModel.collectionRepository.saveData(collection)
        activity.viewModel.toggleExpanded()
    }

    private fun handleDialogAction(activity: VocabularyExerciseActivity, collection: ExerciseCollection) {
        // The dialog is dismissed before the collection is published to mutableState and saved
        // through the repository.
        activity.viewModel.dismissDialog()
        val viewModel = activity.viewModel
        viewModel.mutableState.value = collection
        viewModel.repository.saveData(collection)
    }

    private fun navigateToDetail(activity: VocabularyExerciseActivity, collection: ExerciseCollection) {
        VocabularyExerciseActivity.openCollectionDetail(activity, collection)
    }

    /**
     * The exercise screen is started at the chosen sentence by passing its collection id and its
     * sentence index as extras.
     */
    private fun sentenceSelected(activity: SentencesActivity, sentence: SentenceItem) {
        val intent = Intent(activity, SentencesExerciseActivity::class.java).apply {
            putExtra("EXTRA_COLLECTION_ID", sentence.collectionId)
            putExtra("EXTRA_START_POSITION", sentence.sentenceIndex)
        }
        activity.startActivity(intent)
    }

    /**
     * Applies a tap on the shuffled word at position to the exercise state. Once every original
     * word has been picked correctly, it emits a completion result with a grade.
     */
    private fun evaluateAnswer(activity: SentencesExerciseActivity, position: Int) {
        val viewModel = activity.viewModel
        val state = viewModel.sentence.value as ExerciseState
        // Taps are ignored once correctCount equals the number of original words. This guard reads
        // viewModel.sentence, while the update loop below reads and writes
        // viewModel.currentSentence.
        if (state.correctCount == state.originalWords.size) return
        
        // Retried until the new state wins the compare-and-set.
        while (true) {
            val currentState = viewModel.currentSentence.value as ExerciseState
            val shuffled = currentState.shuffledSentences
            val progressFlow = viewModel.progress
            // progress is the index of the next word the user must pick.
            val targetIndex = progressFlow.value
            // If progress has run past correctIndexes, getOrNull yields null and the tap counts as
            // wrong.
            val correctPosition = shuffled.correctIndexes.getOrNull(targetIndex)
            val isCorrect = correctPosition == position

            if (isCorrect) {
                // progress has its own compare-and-set loop, so a concurrent increment between
                // read and write is retried instead of lost.
                while (true) {
                    val p = progressFlow.value
                    val nextP = p + 1
                    if (progressFlow.compareAndSet(p, nextP)) break
                }
            }

            // Only a correct tap appends the tapped word, reset to Idle, to the list of chosen
            // words.
            val updatedSelectedWords = if (isCorrect) {
                currentState.correctSelectedWords + shuffled.shuffledSentence[position].copy(status = AnswerState.Idle)
            } else {
                currentState.correctSelectedWords
            }
            
            // The tapped word is marked Correct or Incorrect, words already marked Correct keep
            // their mark, and every other word goes back to Idle. An Incorrect mark therefore
            // lasts only until the next tap.
            val updatedWords = shuffled.shuffledSentence.mapIndexed { i, word ->
                if (i == position) {
                    word.copy(status = if (isCorrect) AnswerState.Correct else AnswerState.Incorrect)
                } else if (word.status == AnswerState.Correct) {
                    word
                } else {
                    word.copy(status = AnswerState.Idle)
                }
            }

            val updatedShuffled = shuffled.copy(shuffledSentence = updatedWords)
            // A tap adds exactly one to either incorrectCount or correctCount, never to both.
            val updatedIncorrect = currentState.incorrectCount + if (isCorrect) 0 else 1
            val updatedCorrect = currentState.correctCount + if (isCorrect) 1 else 0
            
            val updatedState = currentState.copy(
                correctSelectedWords = updatedSelectedWords,
                incorrectCount = updatedIncorrect,
                correctCount = updatedCorrect,
                shuffledSentences = updatedShuffled
            )

            if (updatedCorrect >= currentState.originalWords.size) {
                // Example with four original words, once correct reaches four: three mistakes
                // exceed 4 / 2 = 2 and give Bad; two mistakes give Good; zero or one mistake gives
                // Great.
                val score = if (updatedIncorrect > updatedCorrect / 2) ResultGrade.Bad else if (updatedIncorrect > 1) ResultGrade.Good else ResultGrade.Great
                // The completion event carries the exercise's targetSentences together with the
                // computed grade.
                viewModel.buffer.tryEmit(SentenceCompletedState(currentState.targetSentences, score))
            }
            
            // If another update replaced currentSentence after it was read, the whole computation
            // runs again from the new state.
            if (viewModel.currentSentence.compareAndSet(currentState, updatedState)) break
        }
    }

    /**
     * The topic itself is passed to the detail screen as the EXTRA_TOPIC extra.
     */
    private fun topicSelected(activity: LanguageExpressionsActivity, topic: LanguageTopic) {
        val intent = Intent(activity, LanguageExpressionsDetailActivity::class.java).apply {
            putExtra("EXTRA_TOPIC", topic)
        }
        activity.startActivity(intent)
    }

    private fun expressionSelected(activity: LanguageExpressionsDetailActivity, position: Int) {
        // topic takes priority over newWordTopic, and the two are sent under different keys,
        // "topic" and "EXTRA_TOPIC". Both share the "position" key. When both are null, no
        // activity is started.
        activity.topic?.let {
            val intent = Intent(activity, NewWordsActivity::class.java).apply {
                putExtra("topic", it)
                putExtra("position", position)
            }
            activity.startActivity(intent)
        } ?: activity.newWordTopic?.let {
            val intent = Intent(activity, NewWordsActivity::class.java).apply {
                putExtra("EXTRA_TOPIC", it)
                putExtra("position", position)
            }
            activity.startActivity(intent)
        }
    }

    private fun favoriteSelected(activity: TranslateHistoryActivity, item: HistoryItem) {
        // The activity and item are wrapped in a HistoryActionCallback and handed to
        // AppConfig.runAction, which decides when it runs.
        AppConfig.runAction(activity, HistoryActionCallback(activity, item, 1))
    }

    private fun copyTranslation(activity: TranslateHistoryActivity, item: HistoryItem) {
        // Copies the translated target text, not the source text.
        UiUtils.copyToClipboard(activity, item.targetText)
    }

    private fun speakTargetLanguage(activity: TranslateHistoryActivity, item: HistoryItem) {
        // pendingId is set to the item's id before any speech begins. Speaking then follows the
        // same setLanguage fallback as the favorite handler, but with the target language and
        // target text.
        activity.pendingId = item.id
        val langCode = item.targetLanguage
        val text = item.targetText
        val tts = activity.textToSpeechManager
        val locale = Locale(langCode)
        if (!tts.setLanguage(locale)) {
            if (FeatureFlags.speechEnabled) {
                tts.speakWithLanguage(text, langCode)
            } else {
                Toast.makeText(activity, activity.getString(R.string.tts_unsupported), Toast.LENGTH_LONG).show()
            }
        } else {
            tts.stop()
            tts.setLanguage(locale)
            tts.speak(text)
        }
    }

    /**
     * Behaviour depends on the view model's current selection state. When it equals
     * ConversationStates, a click opens that conversation. When it is a ConversationError, the
     * click toggles the item through selectHistoryItem. Any other state ignores the click.
     */
    private fun handleConversationClick(fragment: ConversationHistoryFragment, item: ConversationHistoryItem) {
        val state = fragment.viewModel.state.value as ConversationHistoryState
        val selectionState = state.selectionState
        if (selectionState == ConversationStates) {
            val context = fragment.requireContext()
            val conversationId = item.conversationMessage.conversationId
            val intent = Intent(context, ConversationActivity::class.java).apply {
                putExtra("EXTRA_CONVERSATION_ID", conversationId)
            }
            fragment.startActivity(intent)
        } else if (selectionState is ConversationError) {
            fragment.viewModel.selectHistoryItem(item)
        }
    }

    private fun toggleSelection(fragment: ConversationHistoryFragment, item: ConversationHistoryItem) {
        // A long-press style toggle that always goes to selectHistoryItem, whatever the current
        // selection state.
        fragment.viewModel.selectHistoryItem(item)
    }

    private fun selectItem(fragment: HistoryFragment, item: HistoryItem) {
        // Wraps the fragment and item in a SpeechStopOrDeleteAction and passes it to
        // AppConfig.runAction with the fragment's context.
        AppConfig.runAction(fragment.requireContext(), SpeechStopOrDeleteAction(fragment, item, 1))
    }

    private fun copyItemText(fragment: HistoryFragment, item: HistoryItem) {
        // requireContext throws if the fragment is not attached when the copy is triggered.
        UiUtils.copyToClipboard(fragment.requireContext(), item.targetText)
    }

    private fun speakItem(fragment: HistoryFragment, item: HistoryItem) {
        // selectedItemId is set before speaking. The fallback between setLanguage,
        // speakWithLanguage and the unsupported toast matches the handler above, using the target
        // language and text.
        fragment.selectedItemId = item.id
        val langCode = item.targetLanguage
        val text = item.targetText
        val tts = fragment.textToSpeechManager
        val locale = Locale(langCode)
        if (!tts.setLanguage(locale)) {
            if (FeatureFlags.speechEnabled) {
                tts.speakWithLanguage(text, langCode)
            } else {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.tts_unsupported), Toast.LENGTH_LONG).show()
            }
        } else {
            tts.stop()
            tts.setLanguage(locale)
            tts.speak(text)
        }
    }

    /**
     * Maps dialog UI states onto the offline-mode dialog binding. It assumes the fragment's
     * binding is a DialogOfflineModeBinding, and the cast throws otherwise.
     */
    private fun handleDialogState(fragment: ExtendDialogFragment, state: TranslatorDialogState) {
        val binding = fragment.binding as DialogBinding
        // Every state except LoadingState shows the close, download, reverse and language
        // controls. Only LoadingState shows the download animation.
        val isNotLoading = state !is LoadingState
        
        binding.ivClose.visibility = if (isNotLoading) View.VISIBLE else View.GONE
        binding.btnDownload.visibility = if (isNotLoading) View.VISIBLE else View.GONE
        binding.ivReverse.visibility = if (isNotLoading) View.VISIBLE else View.GONE
        binding.llAnimDownload.visibility = if (state is LoadingState) View.VISIBLE else View.GONE
        binding.clLanguages.visibility = if (isNotLoading) View.VISIBLE else View.GONE
        
        // DismissState shows the copied toast and closes the dialog. ErrorState shows an error
        // toast, calls onPrimaryAction and then closes. Any other state only updates visibility.
        if (state is DismissState) {
            fragment.requireContext().showCopiedToast()
            fragment.dismiss()
        } else if (state is ErrorState) {
            val ctx = fragment.requireContext()
            val errorMessage = ctx.getString(R.string.error_plse_earth)
            // The short toast shows an inflated icon-and-title layout, set as its view, rather
            // than plain text.
            val toast = Toast(ctx).apply { duration = Toast.LENGTH_SHORT }
            val inflater = LayoutInflater.from(ctx)
            IconTextBinding.inflate(inflater).let {
                it.imvIcon.setImageResource(R.drawable.icon_error_error)
                it.tvTitle.text = errorMessage
                toast.setView(it.root)
            }
            toast.show()
            // onPrimaryAction runs before dismiss, while the fragment is still attached.
            fragment.onPrimaryAction()
            fragment.dismiss()
        }
    }

    private fun speakAnnotation(activity: ConversationActivity, event: AnnotationEvent) {
        // Delegates to ConversationActivity.speakMessage with the activity and the event.
        ConversationActivity.speakMessage(activity, event)
    }

    private fun speakAnnotation(fragment: VoiceConversationFragment, event: AnnotationEvent) {
        // Delegates to VoiceConversationFragment.speakMessage with the fragment and the event.
        VoiceConversationFragment.speakMessage(fragment, event)
    }
}
