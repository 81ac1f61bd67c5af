/*
 * Serves as every click and value callback of the collection detail screen in one Function1 class,
 * with the type fixed at construction choosing the branch. Types 0 to 9 ignore p1 and act on the
 * activity: confirm and delete, toggle the collection list, leave, go home, and open the sentence,
 * annotation and exercise screens. Types 10, 11 and 12 and the catch-all cast p1 to the value they
 * render, so a payload of another type throws ClassCastException. Every branch reads the
 * activity's viewModel, binding or collectionAdapter, so these must exist before the first call.
 */
package app.collectiondetail

import android.content.Intent
import android.view.View
import com.seltavia.aitranslator.ui.features.learn.exercise.annotation.AnnotationActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.detail.CollectionDetailActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences.SentencesActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise.SentencesExerciseActivity
import dialog.DialogUtils
import app.events.BackToHomeEvent
import intents.IntentFactory
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.model.ExerciseCollection
import app.model.SentenceType
import navigation.navigateBack
import app.text.WordTextFormatter
import kotlin.random.Random

/** Click and observer callbacks of the collection detail screen, selected by [type]. */
class CollectionDetailClickHandler(
    private val activity: CollectionDetailActivity,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val e = activity
        when (type) {
            0 -> {
                // Hands over runner mode 1, which calls viewModel.deleteCollection with a mode 0
                // runner that finishes the activity.
                DialogUtils.showConfirmDialog(e, CollectionDetailTaskRunner(e, 1))
            }
            1 -> {
                e.viewModel.toggleCollectionList()
            }
            2 -> {
                e.navigateBack(animate = true)
            }
            3 -> {
                e.startActivity(IntentFactory.homeIntent(e))
                // The event goes to the default EventBus instance and reaches every subscriber
                // registered there.
                EventDispatcher.getDefault().post(BackToHomeEvent)
            }
            4 -> {
                // Same action as type 1.
                e.viewModel.toggleCollectionList()
            }
            5 -> {
                val value = e.viewModel.collection.value
                val collectionId = value.id
                val sentenceType = SentenceType.All
                // Types 5, 6 and 7 differ only in the SentenceType they pass: All, Repeat or Done.
                e.startActivity(SentencesActivity.newIntent(e, collectionId, sentenceType))
            }
            6 -> {
                val value = e.viewModel.collection.value
                val collectionId = value.id
                val sentenceType = SentenceType.Repeat
                e.startActivity(SentencesActivity.newIntent(e, collectionId, sentenceType))
            }
            7 -> {
                val value = e.viewModel.collection.value
                val collectionId = value.id
                val sentenceType = SentenceType.Done
                e.startActivity(SentencesActivity.newIntent(e, collectionId, sentenceType))
            }
            8 -> {
                val value = e.viewModel.collection.value
                val collectionId = value.id
                // Uses the same EXTRA_COLLECTION_ID key as type 9.
                e.startActivity(Intent(e, AnnotationActivity::class.java).apply {
                    putExtra("EXTRA_COLLECTION_ID", collectionId)
                })
            }
            9 -> {
                val collection = e.viewModel.collection.value
                val collectionId = collection.id
                val sentenceCount = collection.sourceSentences.size
                // The start position is in [0, size); a collection with no sentences has no
                // exercise to start.
                if (sentenceCount == 0) return
                // Example: 12 sentences give a start position from 0 to 11, drawn anew on each
                // click.
                val nextInt = Random.nextInt(sentenceCount)
                e.startActivity(Intent(e, SentencesExerciseActivity::class.java).apply {
                    putExtra("EXTRA_COLLECTION_ID", collectionId)
                    putExtra("EXTRA_START_POSITION", nextInt)
                })
            }
            10 -> {
                val collection = p1 as ExerciseCollection
                // Only the total sentence text is updated here; the counters are set by the
                // catch-all branch.
                e.binding.textTotalSentence.text = WordTextFormatter.format(collection, e)
            }
            11 -> {
                val list = p1 as List<*>
                val taskDetailAdapter = e.collectionAdapter
                taskDetailAdapter.data = list
                // The whole list is redrawn, since no item-level change is reported.
                taskDetailAdapter.notifyDataSetChanged()
            }
            12 -> {
                val isShow = p1 as Boolean
                val bottomSheetLayout = e.binding.rcvCollection
                bottomSheetLayout.visibility = if (isShow) View.VISIBLE else View.GONE
                val shadowView = e.binding.viewBlur
                shadowView.visibility = if (isShow) View.VISIBLE else View.GONE
                // Example: true shows the list and the blur and turns the arrow to 180 degrees;
                // false hides both and turns it back to 0.
                val targetRotation = if (!isShow) 0.0f else 180.0f
                e.binding.ivArrow.rotation = targetRotation
            }
            else -> {
                // Every type not matched above lands here, including negative values, and is
                // treated as SentenceStats.
                val state = p1 as SentenceStats
                // Each count is shown as plain digits, so 7 becomes "7".
                e.binding.itemTodo.tvCount.text = state.todoCount.toString()
                e.binding.itemRepeat.tvCount.text = state.repeatCount.toString()
                e.binding.itemDone.tvCount.text = state.doneCount.toString()
                e.binding.itemAnnotations.tvCount.text = state.annotationCount.toString()
            }
        }
    }
}
