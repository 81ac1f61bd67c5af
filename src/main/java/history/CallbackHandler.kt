package history

import adapters.FutureAdapters
import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.provider.Settings
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import camera.AePreCaptureTask
import camera.CameraTask
import camera.CaptureControl
import camera.FlashCaptureTask
import camera.PostCaptureTask
import camera.PrecaptureControl
import camera.ResultWaiter
import camera.ZslImageControl
import characteristics.CharacteristicsSource
import checks.ResultCheck
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.seltavia.aitranslator.ui.features.chat_translate.ChatTranslateActivity
import com.seltavia.aitranslator.ui.features.conversation.activity.ConversationActivity
import com.seltavia.aitranslator.ui.features.cry_translate.CryTranslateActivity
import com.seltavia.aitranslator.ui.features.video.VideoActivity
import com.mbridge.msdk.foundation.entity.ValueSink
import com.vungle.ads.internal.ui.ControlRunnable
import completion.CompleterResolver
import completion.CompletionHandle
import components.DeferredComponentHolder
import concurrent.PendingResult
import crash.CrashComponentHolder
import crash.ReportWithSession
import crashlog.CrashLogger
import deferred.AvailabilityHandler
import deferred.ValueProvider
import app.ui.BaseActivity
import app.dialog2.OverlayPermissionDialog
import flash.CompleterAction
import futures.AsyncTransform
import futures.ImmediateFutures
import futures.TimeoutResolver
import imaging.ImageAvailableListener
import imaging.ImageSource
import logging.CameraLog
import app.prefs.AppPreferences
import targets.DefaultCallbackTarget
import voice.conversation.VoiceConversationFragment
import voice.conversation.sendMessage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

// One handler for several callback interfaces; kind selects the behaviour applied to owner
class CallbackHandler(
    private val owner: Any,
    private val kind: Int,
) :
    Continuation<Any?, Any?>, OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult>,
    AvailabilityHandler, CompleterResolver, AsyncTransform, ImageAvailableListener {

    /**
     * Kind 12 matches no explicit branch, so every method takes its else path and casts owner to
     * that path's type.
     */
    constructor() : this(DefaultCallbackTarget, 12)

    /**
     * Each kind hands the completer to a different camera step and returns a string label. owner
     * must have the type cast in that branch, or a ClassCastException is thrown.
     */
    override fun attach(completer: CompletionHandle): Any? {
        return when (kind) {
            13 -> {
                val control = owner as CaptureControl
                control.executor.execute(ControlRunnable(25, control, completer))
                "updateSessionConfigAsync"
            }

            15 -> {
                val task = owner as AePreCaptureTask
                task.control.focusControl.triggerPrecapture(completer)
                // Set only after triggerPrecapture returns without throwing.
                task.state.preCaptureTriggered = true
                "AePreCapture"
            }

            16 -> {
                (owner as PostCaptureTask).control.torchControl.reset()
                // Completes at once with null after the torch reset, with no asynchronous wait.
                completer.set(null)
                "invokePostCaptureFuture"
            }

            // Only stores the completer on the waiter; this branch does not complete it.
            18 -> {
                (owner as ResultWaiter).completer = completer
                "waitFor3AResult"
            }

            19 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as AtomicReference<Any?>).set(CompleterAction(completer, 1))
                "OnScreenFlashUiApplied"
            }

            else -> {
                val control = owner as PrecaptureControl
                control.executor.execute(CameraTask(3, control, completer))
                "triggerAePrecapture"
            }
        }
    }

    /**
     * Kinds 6, 7 and 11 have explicit branches. Any other kind treats owner as a
     * VoiceConversationFragment.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            6 -> {
                (owner as BaseActivity<*>).onLauncherResult()
            }

            7 -> {
                val permissionDialog = owner as OverlayPermissionDialog
                if (!permissionDialog.hasOverlayPermission()) {
                    // The preference is set only when the permission was missing when the dialog
                    // checked and is granted once the settings screen returns.
                    if (Settings.canDrawOverlays(permissionDialog.requireActivity())) {
                        AppPreferences.wordLockScreen = true
                    }
                }
                permissionDialog.dismiss()
                permissionDialog.dismiss()
            }

            11 -> {
                owner as ConversationActivity
                // Only the first recognition result is sent, and only on RESULT_OK. Missing data
                // or a missing results extra sends nothing.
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

            else -> {
                owner as VoiceConversationFragment
                // Same handling as kind 11, for a fragment owner.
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

    /**
     * A null or false input resolves at once to the null future. On true, it waits for a matching
     * capture result within the task's timeout. Example: timeoutNanos 1_000_000_000 gives 1000 ms.
     */
    override fun apply(input: Any?): PendingResult {
        val ready = input as Boolean?
        val task = owner as FlashCaptureTask
        return if (ready == true) {
            val timeoutNanos = task.timeoutNanos
            val check = ResultCheck(23)
            val toMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val waiter = ResultWaiter(check)
            val control = task.control
            control.addResultListener(waiter)
            val removal = CameraTask(2, control, waiter)
            val future = waiter.future
            // The CameraTask runs once the waiter's future completes, on the control's executor.
            future.delegate.addListener(removal, control.executor)
            FutureAdapters.from(TimeoutResolver(future, task.scheduler, toMillis))
        } else {
            ImmediateFutures.NULL_FUTURE
        }
    }

    fun getCharacteristic(characteristic: CameraCharacteristics.Key<*>): Any? {
        return (owner as CharacteristicsSource).get(characteristic)
    }

    override fun onImageAvailable(source: ImageSource) {
        val control = owner as ZslImageControl
        // acquireLatestImage may throw IllegalStateException; that frame is logged and skipped. A
        // null image is ignored.
        try {
            val image = source.acquireLatestImage()
            if (image != null) {
                control.imageBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            CameraLog.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * Both kinds pass the provided value to ValueSink before clearing the holder's reference, so
     * the reference is cleared only after the value is consumed.
     */
    override fun handle(provider: ValueProvider) {
        when (kind) {
            9 -> {
                val holder = owner as DeferredComponentHolder
                ValueSink.accept(provider.get())
                @Suppress("UNCHECKED_CAST")
                (holder.reference as AtomicReference<Any?>).set(null)
            }

            else -> {
                val holder = owner as CrashComponentHolder
                ValueSink.accept(provider.get())
                @Suppress("UNCHECKED_CAST")
                (holder.reference as AtomicReference<Any?>).set(null)
            }
        }
    }

    /**
     * Pads the view by the system bar insets. The listener on the binding's layout stays until a
     * nonzero top inset arrives and is then removed, so later inset changes are not applied. The
     * same insets are returned.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            5 -> {
                val activity = owner as VideoActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val top = systemBars.top
                view.setPadding(systemBars.left, top, systemBars.right, systemBars.bottom)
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
        return insets
    }

    /**
     * Kind 1 returns whether the report was enqueued and deletes the local file on success; a
     * failed delete is only logged. Kind 2 releases the latch, kind 3 returns the callable's task,
     * and any other kind runs owner and returns a completed null task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            1 -> {
                if (task.isSuccessful) {
                    val result = task.result as ReportWithSession
                    val logger = CrashLogger.instance
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
                    val reportFile = result.reportFile
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    true
                } else {
                    Log.w(
                        "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    false
                }
            }

            2 -> {
                (owner as CountDownLatch).countDown()
                null
            }

            @Suppress("UNCHECKED_CAST")
            3 -> (owner as Callable<Task<*>>).call()
            else -> {
                (owner as Runnable).run()
                Tasks.forResult(null)
            }
        }
    }
}
