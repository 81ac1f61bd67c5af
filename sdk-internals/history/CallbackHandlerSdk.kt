// SDK internals (CameraX capture steps, Firebase components, Crashlytics report upload) that shared one class with
// the app's history.CallbackHandler: not app code, kept out of the build as they came. The app's roles are in
// CallbackHandler.kt.
package history

import adapters.FutureAdapters
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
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
import flash.CompleterAction
import futures.AsyncTransform
import futures.ImmediateFutures
import futures.TimeoutResolver
import imaging.ImageAvailableListener
import imaging.ImageSource
import logging.CameraLog
import targets.DefaultCallbackTarget
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * One object serves whichever callback interface its kind selects. attach, handle and then branch
 * on kind, while apply, getCharacteristic and onImageAvailable ignore it and cast owner to a
 * single type. Every cast happens at call time, so a mismatched owner and kind fails only when
 * that callback fires.
 */
class CallbackHandlerSdk(
    private val owner: Any,
    private val kind: Int,
) :
    Continuation<Any?, Any?>, AvailabilityHandler, CompleterResolver, AsyncTransform, ImageAvailableListener {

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
        // The returned string is only a label. Any real result reaches the completer later, except
        // in kind 16, which sets it before returning.
        return when (kind) {
            13 -> {
                val control = owner as CaptureControl
                // The update is queued on the control's executor, so attach returns its label
                // before that work runs. The completer goes along for the queued task to finish.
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

            // The completer is not completed here. It is wrapped and put in the shared reference,
            // replacing any earlier value, so whoever reads the reference later decides when it
            // completes.
            19 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as AtomicReference<Any?>).set(CompleterAction(completer, 1))
                "OnScreenFlashUiApplied"
            }

            else -> {
                val control = owner as PrecaptureControl
                // As in kind 13, the work is deferred to the control's executor and attach returns
                // at once. This path also serves the no-argument constructor.
                control.executor.execute(CameraTask(3, control, completer))
                "triggerAePrecapture"
            }
        }
    }

    /**
     * A null or false input resolves at once to the null future. On true, it waits for a matching
     * capture result within the task's timeout. Example: timeoutNanos 1_000_000_000 gives 1000 ms.
     */
    override fun apply(input: Any?): PendingResult {
        // A non-Boolean input throws ClassCastException here. Null is accepted and is treated like
        // false below.
        val ready = input as Boolean?
        val task = owner as FlashCaptureTask
        return if (ready == true) {
            val timeoutNanos = task.timeoutNanos
            val check = ResultCheck(23)
            // The conversion truncates, so a timeout under one millisecond, such as 999_999 ns,
            // becomes 0 ms.
            val toMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val waiter = ResultWaiter(check)
            val control = task.control
            // From this call on, the control feeds capture results to the waiter, whose future is
            // what the timeout below wraps.
            control.addResultListener(waiter)
            val removal = CameraTask(2, control, waiter)
            val future = waiter.future
            // The CameraTask runs once the waiter's future completes, on the control's executor.
            future.delegate.addListener(removal, control.executor)
            // TimeoutResolver bounds the wait using the task's scheduler and the millisecond
            // timeout. FutureAdapters converts it to the PendingResult that apply returns.
            FutureAdapters.from(TimeoutResolver(future, task.scheduler, toMillis))
        } else {
            // The shared null future is already complete, so the caller goes on without waiting
            // for any capture result.
            ImmediateFutures.NULL_FUTURE
        }
    }

    fun getCharacteristic(characteristic: CameraCharacteristics.Key<*>): Any? {
        // kind is ignored here, so owner must be a CharacteristicsSource whatever kind was given.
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
     * Only kind 1 reads the task. Every other kind returns null without looking at it.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            1 -> {
                if (task.isSuccessful) {
                    // On success the result must be a ReportWithSession, which carries both the
                    // logged session id and the report file on disk.
                    val result = task.result as ReportWithSession
                    val logger = CrashLogger.instance
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
                    val reportFile = result.reportFile
                    // A failed delete only logs a warning. The branch still returns true, since
                    // the enqueue itself succeeded.
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    true
                } else {
                    // A failure is logged with the task's exception and reported as false. The
                    // report file is left in place.
                    Log.w(
                        "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    false
                }
            }
            else -> null
        }
    }
}
