/*
 * Builds the click handlers for the sentence exercise result sheet as View lambdas on
 * ExerciseDialogFragment. Each handler reads exerciseHost, casts it to SentencesExerciseActivity,
 * and then uses that activity's text-to-speech manager, view model or annotation adapter. The
 * next, try-again and annotation handlers then dismiss the sheet. The speak handler leaves it
 * open.
 */
package app.dialog2

import app.quiz.ui.AnnotationAdapter
import app.quiz.ui.UnitConsumer
import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise.SentencesExerciseActivity
import app.common.DismissListener as DialogClickAction
import app.common.ViewActionDispatcher
import app.flags.FeatureFlags
import app.binding.WordInfoBinding
import app.model.AnnotationItem
import app.quiz.DismissListener
import util.ViewUtils
import java.util.Locale

internal fun ExerciseDialogFragment.ExerciseDialogSpeakListener(): (View) -> Unit = {
    val host = this@ExerciseDialogSpeakListener.exerciseHost
    if (host != null) {
        val state = this@ExerciseDialogSpeakListener.state
        val activity = host as SentencesExerciseActivity
        val CorrectWord = state.correctSentence
        val exercise = activity.collection.value

        // When setLanguage returns false, the sentence is spoken through speakInLanguage if
        // FeatureFlags.ttsEnabled is set, and otherwise a long toast is shown instead. When it
        // returns true, playback is stopped, the language is set again and the sentence is spoken.
        if (!activity.textToSpeechManager.setLanguage(Locale(exercise.targetLanguage))) {
            if (FeatureFlags.ttsEnabled) {
                activity.textToSpeechManager.speakInLanguage(
                    CorrectWord,
                    exercise.targetLanguage
                )
            } else {
                Toast.makeText(
                    activity, activity.getString(R.string.current_language_not_support),
                    Toast.LENGTH_LONG
                ).show()
            }

        } else {
            activity.textToSpeechManager.stop()
            activity.textToSpeechManager.setLanguage(Locale(exercise.targetLanguage))
            activity.textToSpeechManager.speak(CorrectWord)
        }
    }
}

internal fun ExerciseDialogFragment.ExerciseDialogNextListener(): (View) -> Unit = {
    exerciseHost?.let { it as SentencesExerciseActivity }?.viewModel?.advancePage()
    dismiss()
}

internal fun ExerciseDialogFragment.ExerciseDialogTryAgainListener(): (View) -> Unit = {
    exerciseHost?.let { it as SentencesExerciseActivity }?.viewModel?.tryAgain()
    dismiss()
}



internal fun ExerciseDialogFragment.ExerciseDialogAnnotationListener(): (View) -> Unit = {
    val host = this@ExerciseDialogAnnotationListener.exerciseHost
    if (host != null) {
        val state = this@ExerciseDialogAnnotationListener.state
        val activity = host as SentencesExerciseActivity
        val CorrectWord = state.correctSentence
        val words = ArrayList<String>()
        val split = CorrectWord.split(" ")
        words.addAll(split)
        words.add(CorrectWord)
        val annotations = words.map { value ->
            AnnotationItem(
                -1,
                value,
                "",
                -1,
                0,
                System.currentTimeMillis()
            )
        }

        // The adapter is created once and kept on the activity, so later taps only replace its
        // annotations.
        if (activity.annotationAdapter == null)
            activity.annotationAdapter = AnnotationAdapter(UnitConsumer.ITEM_CONSUMER, true)

        activity.resetPending = true
        activity.annotationAdapter?.annotations = annotations

        val wordInfo = WordInfoBinding.inflate(activity.layoutInflater)
        val dialog = AlertBuilder(activity).create()
        dialog.setView(wordInfo.root)
        wordInfo.optionsList.adapter = activity.annotationAdapter
        wordInfo.optionsList.layoutManager = LinearLayoutManager(activity)

        val closeListener = DialogClickAction(dialog, 4)
        ViewUtils.setOnSafeClickListener(closeListener, wordInfo.optionsIcon)

        val nextListener = ViewActionDispatcher(10, activity, dialog)
        ViewUtils.setOnSafeClickListener(nextListener, wordInfo.optionsLabel)
        dialog.setOnDismissListener(DismissListener(activity, 0))

        // The AlertDialog is built on the activity, not the sheet, so it stays on screen after the
        // sheet's dismiss that follows.
        dialog.show()
    }
    dismiss()
}
