// SDK internals (the canhub cropper's image picker launch, index 2) that shared one class with the app's
// app.favorites.CallbackAdapter: not app code, kept out of the build as it came. The app's roles are in CallbackAdapter.kt.
package app.favorites

import app.picker.PickSource
import app.functions.SingleArgFunction
import app.fileprovider.FileProviderUtil
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.annotation2.AnnotationFragment
import app.binding.DialogBinding
// (19 lines of an app role: in the class of the same name in src/main/java)
import app.events.AnnotationEvent
import com.canhub.cropper.CropImageActivity
// (13 lines of an app role: in the class of the same name in src/main/java)
import app.config.AppConfig
import app.translatehistory.HistoryActionCallback
import app.dialogstate.DismissState
import app.dialogstate.ErrorState
import app.dialogstate.LoadingState
import app.dialogstate.TranslatorDialogState
// (9 lines of an app role: in the class of the same name in src/main/java)
internal class CallbackAdapterSdk(
    // (29 lines of an app role: in the class of the same name in src/main/java)
        )

        2 -> launchImagePicker(
            receiver as CropImageActivity,
            value as PickSource
        // (111 lines of an app role: in the class of the same name in src/main/java)
            activity.favoriteAdapter.b(texts.map { HistoryItem(it.hashCode().toLong(), it, it, "en", "en") })
            // The no-favorites group shows only for a non-null empty list.
            activity.getBinding().groupNoFavorite.visibility = if (texts.isEmpty()) View.VISIBLE else View.GONE
        }
        activity.getBinding().groupLoading.visibility = if (texts == null) View.VISIBLE else View.GONE
    // (22 lines of an app role: in the class of the same name in src/main/java)
    private fun launchImagePicker(activity: CropImageActivity, source: PickSource) {
        // Only ordinals 0 and 1 act; any other PickSource does nothing.
        if (source.ordinal == 0) {
            // The temporary PNG lives in the cache directory and is marked for deletion when the
            // JVM exits.
            val tmpFile = File.createTempFile("tmp_image_file", ".png", activity.getCacheDir()).apply { createNewFile(); deleteOnExit() }
            // The file is exposed as a content URI through FileProviderUtil rather than as a raw
            // file path.
            val uri = FileProviderUtil.uriForFile(activity, tmpFile)
            activity.k = uri
            activity.m.a(uri)
        } else if (source.ordinal == 1) {
            activity.l.a("image/*")
        }
    }

    private fun annotateSelection(activity: AnnotationActivity, item: AnnotationItem) {
        AnnotationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_ANNOTATION_ITEM", item)
                // The collection id is also passed on its own, beside the whole parcelled item.
                putInt("ARG_COLLECTION_ID", item.collectionId)
            }
        }.showIn(activity.getSupportFragmentManager())
    }

    private fun refreshCollections(activity: CollectionDetailActivity, collection: ExerciseCollection) {
        val viewModel = activity.getViewModel()
        // The new collection is pushed to the view model's filter state before it is saved, and
        // expansion is toggled only after the save call.
        viewModel.getFilterState().value = collection
        viewModel.getRepository().saveData(collection)
        activity.getViewModel().toggleExpanded()
    }

    private fun handleDialogAction(activity: VocabularyExerciseActivity, collection: ExerciseCollection) {
        // The dialog is dismissed before the chosen collection is published and saved.
        activity.getViewModel().dismissDialog()
        val viewModel = activity.getViewModel()
        viewModel.getMutableState().value = collection
        viewModel.getRepository().saveData(collection)
    // (19 lines of an app role: in the class of the same name in src/main/java)
        val viewModel = activity.getViewModel()
        val state = viewModel.getSentence().value as ExerciseState
        // Nothing is graded once every original word has already been answered correctly.
        if (state.correctCount == state.originalWords.size) return
        
        // Retried until the new state wins the compare-and-set.
        while (true) {
            val currentState = viewModel.getCurrentSentence().value as ExerciseState
            val shuffled = currentState.shuffledSentences
            val progressFlow = viewModel.getProgress()
            // (51 lines of an app role: in the class of the same name in src/main/java)
                viewModel.getBuffer().flow.tryEmit(SentenceCompletedState(currentState.targetSentences, score))
            }
            
            if (viewModel.getCurrentSentence().compareAndSet(currentState, updatedState)) break
        // (58 lines of an app role: in the class of the same name in src/main/java)
        val state = fragment.getViewModel().getState().value as ConversationHistoryState
        // (12 lines of an app role: in the class of the same name in src/main/java)
            fragment.getViewModel().select(item)
        }
    }

    private fun toggleSelection(fragment: ConversationHistoryFragment, item: ConversationHistoryItem) {
        fragment.getViewModel().select(item)
    // (14 lines of an app role: in the class of the same name in src/main/java)
        val tts = fragment.ttsManager
        // (38 lines of an app role: in the class of the same name in src/main/java)
                it.icon.setImageResource(R.drawable.icon_error_error)
                it.label.text = errorMessage
                // (18 lines of an app role: in the class of the same name in src/main/java)