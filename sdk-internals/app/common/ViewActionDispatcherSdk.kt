// SDK internals (concurrent-futures completer, Facebook login result, coroutine handler and cancellation hooks,
// OkHttp task lock) that shared one class with the app's app.common.ViewActionDispatcher: not app code, kept out of
// the build as they came. The app's roles (click and dialog actions) are in ViewActionDispatcher.kt.
package app.common

import android.content.Intent
import android.os.CancellationSignal
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.F_2
import androidx.lifecycle.X_2
import androidx.viewpager2.widget.ViewPager2
import app.audio.ui.MediaAdapter
import app.audio.ui.VideoItemViewHolder
import app.binding.IntroBinding
import app.belmeren.BelmeRenAdapter
import app.dialog2.OverlayPermissionDialog2
import app.history.conversation.ConversationHistoryAdapter
import app.history.conversation.ConversationHistoryFragment
import app.history.conversation.ConversationHistoryItem
import app.languages.CallbackRunnable
import app.languages.ImagePreviewAdapter
import app.languages.ImagePreviewViewHolder
// (10 lines of an app role: in the class of the same name in src/main/java)
import app.options.OptionViewHolder
import app.prefs.CameraPermissionPrefs
import app.quiz.ParallelLoadCoroutine
import app.quiz.ui.ChipAdapter
import app.quiz.ui.ChipViewHolder
import app.quiz.ui.ContentAdapter
import app.quiz.ui.LearningWordViewHolder
import app.sentences.SentenceAdapter
import app.ui.language.LanguageAdapter
import ca.E_2
import ca.H_2
import ca.h0_2
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.intro.IntroActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise.SentencesExerciseActivity
import com.seltavia.aitranslator.ui.features.permission.PermissionActivity
import com.seltavia.aitranslator.ui.features.premium.PremiumActivity
import e0.h_2
import f.a_2
import history.HistoryIdsCollector
import app.bridge2.e_2
import o0.b_2
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * One dispatcher serves many click and completion callbacks. The kind picks the branch and fixes
 * what target and argument must be, and a mismatch throws ClassCastException.
 */
class ViewActionDispatcherSdk(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : (Any?) -> Any {

    /**
     * arg is the input of whichever callback this instance is attached to, while target and
     * argument are fixed at construction. Every branch ends by returning Unit.
     */
    override fun invoke(arg: Any?): Any {
        // Any kind with no branch of its own in this when falls to the else branch, which casts
        // arg to IOException.
        when (kind) {
            // kind 0: an app role, in the class of the same name in src/main/java
            // kind 1: an app role, in the class of the same name in src/main/java
            // kind 2: an app role, in the class of the same name in src/main/java
            // kind 3: an app role, in the class of the same name in src/main/java
            // kind 4: an app role, in the class of the same name in src/main/java
            // kind 5: an app role, in the class of the same name in src/main/java
            // kind 6: an app role, in the class of the same name in src/main/java
            // kind 7: an app role, in the class of the same name in src/main/java
            // kind 8: an app role, in the class of the same name in src/main/java
            // kind 9: an app role, in the class of the same name in src/main/java
            // kind 10: an app role, in the class of the same name in src/main/java
            // kind 11: an app role, in the class of the same name in src/main/java
            12 -> {
                val error = arg as Throwable?
                val completer = target as h_2
                // A null error means success, and the value from argument goes to the completer.
                // On cancellation the completer is marked cancelled, and its fields are cleared
                // only if the pending future accepts the cancel. Other errors go to completer.b.
                if (error != null) {
                    if (error is CancellationException) {
                        // completer.d is set before the cancel attempt, so it stays true even when
                        // the pending future refuses the cancel.
                        completer.d = true
                        val future = completer.b
                        // For example, if the pending future has already completed, cancel(true)
                        // returns false and completer.a, b and c keep their values.
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.b(error)
                    }
                } else {
                    // argument is read only on success, so a failure or a cancellation never calls
                    // its b().
                    completer.a((argument as H_2).b())
                }
            }
            // kind 13: an app role, in the class of the same name in src/main/java
            // kind 14: an app role, in the class of the same name in src/main/java
            15 -> {
                val result = arg as a_2
                val resultCode = result.a
                // -1 is Activity.RESULT_OK, so only a successful result is forwarded. Any other
                // code finishes the host activity.
                if (resultCode == -1) {
                    val loginClient = (target as com.facebook.login.s_2).d()
                    com.facebook.internal.g_2.k()
                    // resultCode is always -1 at this point, so the login client receives the OK
                    // code together with the result's b.
                    loginClient.i(
                        com.facebook.s_2.i,
                        resultCode,
                        result.b
                    )
                } else {
                    (argument as F_2).finish()
                }
            }
            16 -> {
                // The runnable is removed the same way whatever error holds, null included, so
                // normal completion, failure and cancellation are treated alike.
                val error = arg as Throwable?
                val handlerContext = target as da.d_2
                val runnable = argument as Runnable
                // This drops the runnable if it is still queued on the handler once the job
                // completes.
                handlerContext.b.removeCallbacks(runnable)
            }
            17 -> {
                // A null signal skips the cancel, but argument's a(null) still runs in every case,
                // after the signal has been cancelled.
                val error = arg as Throwable?
                val signal = target as CancellationSignal?
                signal?.cancel()
                (argument as h0_2).a(null)
            }
            // kind 18: an app role, in the class of the same name in src/main/java
            // kind 19: an app role, in the class of the same name in src/main/java
            // kind 20: an app role, in the class of the same name in src/main/java
            21 -> {
                val state = arg as View
                val previewAdapter = target as ImagePreviewAdapter
                val differ = previewAdapter.differ
                val current = differ.f
                // A copy is edited and handed to differ.b, leaving the differ's current list as it
                // was.
                val list = current.toMutableList()
                // The item removed is the one at the view holder's current bindingAdapterPosition.
                // For example, position 2 drops the third item of the copied list.
                list.removeAt((argument as ImagePreviewViewHolder).bindingAdapterPosition)
                // The CallbackRunnable is built with kind 1 over the same adapter and is passed to
                // differ.b together with the edited list.
                val callback = CallbackRunnable(previewAdapter, 1)
                differ.b(
                    list,
                    callback
                )
            }
            // kind 22: an app role, in the class of the same name in src/main/java
            // kind 23: an app role, in the class of the same name in src/main/java
            else -> {
                // The cast to IOException fails for any other arg before the lock is taken, so
                // task.e() does not run.
                val error = arg as IOException
                val lock = target as wa.g_2
                val task = argument as M5.o_2
                // task.e() runs under lock's monitor, so it cannot overlap other code synchronized
                // on the same object.
                synchronized(lock) { task.e() }
            }
        }
        // Every branch reaches this return. The Any result carries no data beyond Unit.
        return Unit
    }
}
