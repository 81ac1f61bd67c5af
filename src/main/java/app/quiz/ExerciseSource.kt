/*
 * Supplies activity values by index: the collection id from the launch intent, or the phrasebook
 * collection for that id.
 */
package app.quiz

import app.model.ExerciseCollection
import app.model.Phrasebook

import com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise.SentencesExerciseActivity

class ExerciseSource(
    private val activity: SentencesExerciseActivity,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            // Defaults to 1 when the extra is absent.
            0 -> return activity.intent.getIntExtra("EXTRA_COLLECTION_ID", 1)
            else -> return Phrasebook.ALL_PAIRS[(activity.collectionId.value as Number).toInt()] as ExerciseCollection
        }
    }
}
