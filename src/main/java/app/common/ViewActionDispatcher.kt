/*
 * Routes a view click to one screen action chosen by the fixed kind code. Each branch casts target
 * and argument to the types it needs, so a mismatched pair throws ClassCastException only when
 * clicked. Codes with no branch, such as 12, 15 to 17, 21 or anything above 23, do nothing. Every
 * call returns Unit, and the clicked view is cast but never read.
 */
package app.common

import android.content.Intent
import android.view.View
import app.audio.ui.MediaAdapter
import app.audio.ui.AudioItemViewHolder
import app.binding.ActivityPermissionBinding
import app.binding.IntroBinding
import app.belmeren.BelmeRenAdapter
import app.dialog2.BubblePermissionDialog
import app.history.conversation.ConversationHistoryAdapter
import app.history.conversation.ConversationHistoryFragment
import app.history.conversation.ConversationHistoryItem
import app.languages.LanguageOptionAdapter
import app.learning.CustomTopic
import app.learning.LanguageTopic
import app.model.AnnotationItem
import app.model.BelmeRenItem
import app.model.ExerciseCollection
import app.model.LanguageModelItem
import app.model.SentenceItem
import app.model.SoundItem
import app.ocr.PermissionUtils
import app.prefs.CameraPermissionPrefs
import app.quiz.loadAll
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.quiz.ui.ChipAdapter
import app.quiz.ui.ChipViewHolder
import app.quiz.ui.ContentAdapter
import app.quiz.ui.LearningWordViewHolder
import app.sentences.SentenceAdapter
import app.ui.learn.NewWordTopicAdapter as LanguageAdapter
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.intro.IntroActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise.SentencesExerciseActivity
import com.seltavia.aitranslator.ui.features.permission.PermissionActivity
import com.seltavia.aitranslator.ui.features.premium.PremiumActivity
import history.HistoryIdsCollector

class ViewActionDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            // Opens the premium screen from the download activity, then closes the dialog passed
            // as argument.
            0 -> {
                val state = arg as View
                val activity = target as DownloadModelActivity
                val intent: Intent = PremiumActivity.newIntent(activity)
                activity.startActivity(
                    intent
                )
                (argument as android.app.Dialog).dismiss()
            }
            1 -> {
                val state = arg as View
                val adapter = target as MediaAdapter
                // The old row is notified before the position changes, so both rows rebind. Moving
                // the selection from 2 to 5 refreshes row 2 and then row 5.
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.selectedPosition = (argument as AudioItemViewHolder).layoutPosition
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            2 -> {
                val state = arg as View
                val check = (target as IntroBinding).viewPager.currentItem
                val introActivity = argument as IntroActivity
                // Only on the last page, for example index 2 of 3 fragments, is the first-open
                // flag cleared, the permission screen started and the intro finished.
                if (check == introActivity.fragments.size - 1) {
                    CameraPermissionPrefs.sharedPreferences
                        .edit().putBoolean("PREF_IS_FIRST_OPEN", false).apply()
                    introActivity.startActivity(Intent(introActivity, PermissionActivity::class.java))
                    introActivity.finish()
                }
                val introBinding = introActivity.binding
                // The pager moves forward only while a next page exists. With 3 fragments, page 0
                // goes to 1 and page 1 goes to 2, but on page 2 the check 3 < 3 fails.
                if (introBinding.viewPager.currentItem + 1 < introActivity.fragments.size) {
                    val currentBinding = introActivity.binding
                    val pager = currentBinding.viewPager
                    pager.currentItem = pager.currentItem + 1
                }
            }
            3 -> {
                val state = arg as View
                // Codes 3 and 5 behave the same and pass the collection to the adapter callback.
                val contentAdapter = target as ContentAdapter
                val collection = argument as ExerciseCollection
                contentAdapter.callback.invoke(collection)
            }
            4 -> {
                val state = arg as View
                val languageAdapter = target as LanguageAdapter
                val item = argument as CustomTopic
                (languageAdapter.items as (Any?) -> Any?).invoke(item)
            }
            5 -> {
                val state = arg as View
                val contentAdapter = target as ContentAdapter
                val collection = argument as ExerciseCollection
                contentAdapter.callback.invoke(collection)
            }
            6 -> {
                val state = arg as View
                val chipAdapter = target as ChipAdapter
                // Taps are ignored while the chips are not selectable. Otherwise the listener
                // receives the holder's current layout position.
                if (chipAdapter.isSelectable) {
                    val integer = (argument as ChipViewHolder).layoutPosition
                    chipAdapter.wordClickListener.invoke(integer)
                }
            }
            7 -> {
                val state = arg as View
                val contentAdapter = target as ContentAdapter
                val topic = argument as LanguageTopic
                contentAdapter.callback.invoke(topic)
            }
            8 -> {
                val state = arg as View
                val contentAdapter = target as ContentAdapter
                val item = argument as LearningWordViewHolder
                // This branch reports the holder's adapter position rather than an item.
                contentAdapter.callback.invoke(item.bindingAdapterPosition)
            }
            9 -> {
                val state = arg as View
                val sentenceAdapter = target as SentenceAdapter
                val item = argument as SentenceItem
                sentenceAdapter.onItemClick.invoke(item)
            }
            10 -> {
                val state = arg as View
                val exerciseActivity = target as SentencesExerciseActivity
                val exerciseViewModel = exerciseActivity.viewModel
                // The !! throws if the annotation adapter has not been set yet.
                val exercise = exerciseActivity.annotationAdapter!!
                val collection = exercise.annotations
                val list = ArrayList<Pair<Int, AnnotationItem>>()
                // Collect the selected annotations together with their positions
                collection.forEachIndexed { index, element ->
                    val annotation = element as AnnotationItem
                    // With four annotations and positions 1 and 3 selected, the list becomes [(1,
                    // a1), (3, a3)]. Positions missing from selectedPositions count as unselected.
                    val entry = if (exercise.selectedPositions.get(index, false)) Pair(index, annotation) else null
                    if (entry != null) {
                        list.add(entry)
                    }
                }
                // Loading starts only when something is selected and runs on the IO dispatcher in
                // the view model's scope. The dialog is dismissed in every case.
                if (!list.isEmpty()) {
                    exerciseViewModel.viewModelScope.launch(Dispatchers.IO) {
                        loadAll(this, list, exerciseViewModel)
                    }
                }
                (argument as android.app.Dialog).dismiss()
            }
            11 -> {
                val state = arg as View
                // Permissions are requested only while the switch is unchecked, and only the ones
                // still denied. Request code 103 is what the activity's result callback sees.
                if (!(target as ActivityPermissionBinding).switchPermission.isChecked) {
                    val permissions = PermissionUtils.mediaPermissions
                    val permissionActivity = argument as PermissionActivity
                    if (permissions != null) {
                        val denied = PermissionUtils.getDeniedPermissions(permissionActivity, permissions)
                        if (denied != null) {
                            androidx.core.app.ActivityCompat.requestPermissions(permissionActivity, denied, 103)
                        }
                    }
                }
            }
            13 -> {
                val state = arg as View
                // Codes 13 and 14 use the same adapter callback, with a BelmeRenItem or a
                // SoundItem.
                val belmeRenAdapter = target as BelmeRenAdapter
                val item = argument as BelmeRenItem
                belmeRenAdapter.callback.invoke(item)
            }
            14 -> {
                val state = arg as View
                val belmeRenAdapter = target as BelmeRenAdapter
                val item = argument as SoundItem
                belmeRenAdapter.callback.invoke(item)
            }
            18 -> {
                val state = arg as View
                val historyAdapter = target as ConversationHistoryAdapter
                val item = argument as ConversationHistoryItem
                historyAdapter.onItemClick.invoke(item)
            }
            19 -> {
                val state = arg as View
                val fragment = target as ConversationHistoryFragment
                val historyViewModel = fragment.viewModel
                // Because launch does not wait, leaving selection mode and dismissing the dialog
                // go ahead without waiting for the collector to finish.
                historyViewModel.viewModelScope.launch { HistoryIdsCollector(historyViewModel).collect() }
                fragment.viewModel.exitSelectionMode()
                (argument as android.app.Dialog).dismiss()
            }
            20 -> {
                val state = arg as View
                val adapter = target as MediaAdapter
                adapter.notifyItemChanged(adapter.selectedPosition)
                // This mirrors code 1 but takes its position from a video view holder.
                adapter.selectedPosition = (argument as video.VideoViewHolder).layoutPosition
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            22 -> {
                val state = arg as View
                val optionAdapter = target as LanguageOptionAdapter
                val item = argument as LanguageModelItem
                // Hands the tapped model to the adapter's download callback.
                optionAdapter.onDownload.invoke(item)
            }
            23 -> {
                val state = arg as View
                val overlayDialog = target as BubblePermissionDialog
                val runnable = overlayDialog.onDismissed
                // The dismissal callback is optional and runs only when set. The dialog is
                // dismissed either way.
                runnable?.invoke()
                (argument as android.app.Dialog).dismiss()
            }
        }
        return Unit
    }
}
