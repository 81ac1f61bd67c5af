/*
 * Serves three callback interfaces from one object, with the integer kind fixed at construction
 * choosing which owner cast and action each callback performs. Activity results either refresh or
 * close permission dialogs, or take the first speech recognition result and send it as a message
 * through the owner's view model. Inset callbacks pad the view by the system bar insets and
 * unregister a listener once a nonzero top inset arrives. A kind whose owner is of the wrong type
 * fails with ClassCastException at the cast.
 */
package history

import android.app.Activity
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.seltavia.aitranslator.ui.features.chat_translate.ChatTranslateActivity
import com.seltavia.aitranslator.ui.features.conversation.activity.ConversationActivity
import com.seltavia.aitranslator.ui.features.cry_translate.CryTranslateActivity
import com.seltavia.aitranslator.ui.features.video.VideoActivity
import app.dialog2.BubblePermissionDialog
import app.dialog2.OverlayPermissionDialog
import app.prefs.AppPreferences
import voice.conversation.VoiceConversationFragment
import voice.conversation.sendMessage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

// One handler for several callback interfaces; kind selects the behaviour applied to owner
class CallbackHandler(
    private val owner: Any,
    private val kind: Int,
) :
    Continuation<Any?, Any?>, OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            6 -> {
                // The overlay settings dialog registers this kind; back from settings it re-reads
                // both permissions.
                (owner as BubblePermissionDialog).updateSwitches()
            }

            // If the dialog did not report overlay permission but the system grants it now, the
            // word lock screen preference is switched on. The dialog is closed in every case.
            7 -> {
                val permissionDialog = owner as OverlayPermissionDialog
                if (!permissionDialog.hasOverlayPermission()) {
                    if (Settings.canDrawOverlays(permissionDialog.requireActivity())) {
                        AppPreferences.setWordLockScreen(true)
                    }
                }
                permissionDialog.dismiss()
                permissionDialog.dismiss()
            }

            // This kind and the default branch do the same work for different owners: only an OK
            // result whose first recognition string is non-null gets sent.
            11 -> {
                owner as ConversationActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val results =
                        data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                    // Missing data or a missing extra gives null here and nothing is sent, but an
                    // empty list makes get(0) throw IndexOutOfBoundsException.
                    val input = results?.get(0)
                    if (input != null) {
                        // The send is launched in the view model's scope, so it outlives this
                        // callback and is cancelled only when the view model is cleared.
                        owner.viewModel.viewModelScope.launch { owner.viewModel.sendMessage(input) }
                    }
                }
            }

            else -> {
                // Every kind other than 6, 7 and 11 ends up here and is treated as a
                // VoiceConversationFragment.
                owner as VoiceConversationFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val results =
                        data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                    val input = results?.get(0)
                    if (input != null) {
                        owner.viewModel.viewModelScope.launch { owner.viewModel.sendMessage(input) }
                    }
                }
            }
        }

    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            5 -> {
                val activity = owner as VideoActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val top = systemBars.top
                // Each side gets the matching system bar inset, so a top inset of 24 and a bottom
                // inset of 48 give 24 top and 48 bottom padding.
                view.setPadding(systemBars.left, top, systemBars.right, systemBars.bottom)
                // A zero top inset leaves the listener in place so a later pass can pad again.
                // Once top is positive, the listener on mainLayout is removed and later inset
                // changes stop updating it.
                if (top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.mainLayout, null)
                }
            }

            8 -> {
                val activity = owner as ChatTranslateActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val top = systemBars.top
                view.setPadding(systemBars.left, top, systemBars.right, systemBars.bottom)
                if (top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.root, null)
                }
            }

            else -> {
                val activity = owner as CryTranslateActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val top = systemBars.top
                view.setPadding(systemBars.left, top, systemBars.right, systemBars.bottom)
                if (top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.mainLayout, null)
                }
            }
        }
        // The insets are returned as received, not consumed, so they still reach child views.
        return insets
    }

    /**
     * Kind 2 releases the latch, kind 3 returns the callable's task, and any other kind runs owner
     * and returns a completed null task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            2 -> {
                (owner as CountDownLatch).countDown()
                null
            }

            // The continuation returns the task the callable builds, so a chained continueWithTask
            // waits on that task.
            @Suppress("UNCHECKED_CAST")
            3 -> (owner as Callable<Task<*>>).call()
            else -> {
                (owner as Runnable).run()
                Tasks.forResult(null)
            }
        }
    }
}
