// SDK internals (IronSource web controller and test suite, CameraX capture/surface/observable steps, WorkManager
// futures, Facebook codeless/app-event indexing, Play tasks) that shared one class with the app's
// app.callbacks.SwitchRunnable: not app code, kept out of the build as they came. The app's role is in SwitchRunnable.kt.
package app.callbacks

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.F_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.p_2

import com.google.android.gms.tasks.TaskCompletionSource
import com.seltavia.aitranslator.ui.features.image_translate.CropImageActivity
import com.seltavia.aitranslator.ui.features.image_translate.ImageCaptureActivity
import com.ironsource.kc
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.sdk.controller.l_2
import com.ironsource.sdk.controller.t_2
import com.ironsource.xb

import buffer.EventBuffer
import builders.PreviewConfigBuilder
import callback.ActivityCaptureCallback
import camera.CameraSelector
import camera.CaptureException
import camera.CapturedImage
import camera.ObservedState
import camera.OutputResults
import camera.Preview
import camera.StateNotifier
import camera.StateUpdate
import capture.CallbackRunnable
import capture.CaptureCallbackAdapter
import capture.CaptureQueue
import capture.CaptureRequestTracker
import capture.PictureRequest
import checks.Preconditions
import codeless.InputViewTracker
import collections.CollectionUtils
import concurrent.ListenableFuture
import core.AppEventSender
import core.Threads
import core.ViewIndexer
import foreground.ForegroundRunnable
import futures.Cancellation
import futures.SettableFuture
import helpers.SdkHelpers
import holders.LiveDataHolder
import impl.ConfigValidator
import impl.DeferrableSurface
import impl.ObservableResult
import impl.ObserverWrapper
import impl.OptionsBundle
import impl.PreviewConfig
import impl.ValueObserver
import listeners.StateListener
import logging.Logger
import provider.CameraProvider
import registry.CallbackRegistry
import registry.RegisteredCallback
import safety.CrashShield
import tasks.IntentHandler
import tasks.ResultCallable
import trackers.StateTracker
import values.ObservedValue

import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several deferred actions, chosen by [action], on [target] with [argument].
 */
class SwitchRunnableSdk(val action: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Takes the same values as the primary constructor with the action last, so both forms build
     * identical instances.
     */
    constructor(argument: String?, target: Any?, action: Int) : this(action, target, argument)

    /**
     * Holding worker.b makes reading c and completing d one step. When c is set, d gets a fresh
     * p_2 and innerFuture is ignored; otherwise d follows innerFuture.
     */
    private fun completeFuture() {
        // Both casts happen before the lock is taken, so a mismatched target or argument throws
        // without reading or changing any of the worker's fields.
        val worker = target as ConstraintTrackingWorker
        val innerFuture = argument as ListenableFuture
        synchronized(worker.b) {
            if (worker.c) {
                val future = worker.d
                future.set(p_2())
            } else {
                worker.d.setFuture(innerFuture)
            }
        }
    }

    /**
     * Each branch casts target and argument to its own types, so a pair built for another action
     * throws ClassCastException here. Any action outside 0 to 28 falls to the else branch.
     */
    override fun run() {
        // The when switches only on the integer; target and argument carry no tag of their own.
        // Actions 12 and 13 are normally reached through instances that actions 10 and 8 build and
        // post to a request executor, and action 19 delegates to completeFuture.
        when (action) {
            0 -> {
                val webController = target as kc
                // Both casts come before the call, so a non-String argument fails before loadUrl
                // is reached and nothing is run.
                val script = argument as String
                // The "javascript:" scheme makes loadUrl run the script in the current page
                // instead of navigating away.
                webController.c.loadUrl("javascript:" + script)
            }
            1 -> {
                // The inner view suiteView.d joins the container first, so it is already inside it
                // when the container is attached to the activity's container below.
                val suiteView = target as xb
                val container: ViewGroup? = suiteView.c
                // The inner view is added only when the container exists; the container itself is
                // always added to the activity.
                if (container != null) {
                    container.addView(suiteView.d)
                }
                (argument as TestSuiteActivity).container.addView(suiteView.c)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = target as List<StateListener>
                // With an empty listener list the loop body never runs, so tracker.state is not
                // read at all.
                val tracker = argument as StateTracker
                for (listener in listeners) {
                    // tracker.state is read again for each listener rather than once for the loop.
                    listener.onStateChanged(tracker.state)
                }
            }
            3 -> {
                // Actions 3 and 4 differ only in the cast applied to target before it goes to the
                // same accept call, so target must match the type its action expects.
                val value = target as ObservedValue
                (argument as ValueObserver).accept(value)
            }
            4 -> {
                val state = target as ObservedState
                (argument as ValueObserver).accept(state)
            }
            // notifyState runs on whatever thread runs this runnable; this branch does no
            // scheduling of its own.
            5 -> (target as StateNotifier).notifyState(argument as StateUpdate)
            6 -> {
                // The task and the latch step run back to back on the same thread. ActionRunnable
                // is built with the latch and kind 7 and is run directly, not posted.
                val task = target as Runnable
                val latch = argument as CountDownLatch
                // The latch step runs only after task returns normally; if task throws, it is
                // never reached.
                task.run()
                ActionRunnable(latch, 7).run()
            }
            7 -> {
                // Actions 7 to 10 share one shape: take the tracker from the adapter, require the
                // main thread, and do nothing more for the request once it is aborted, apart from
                // closing the image in action 7.
                val tracker = (target as CaptureCallbackAdapter).tracker
                // Must run on the main thread; checkMainThread enforces this.
                Threads.checkMainThread()
                val aborted = tracker.aborted
                // Viewing the image as AutoCloseable gives the aborted path its close(). The
                // non-aborted path hands the same object to CallbackRunnable unchanged.
                val image: AutoCloseable = argument as CapturedImage
                // An aborted request still owns the image, so it is closed here to release it, and
                // no callback fires.
                if (aborted) {
                    image.close()
                } else {
                    // A final result is accepted only once the capture-state future is done;
                    // otherwise checkState throws with this message.
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureState.future.isDone)
                    // Marked complete before the callback is queued, so the request is finished by
                    // the time user code sees the image.
                    tracker.markComplete()
                    val request = tracker.request
                    // CallbackRunnable kind 1 carries a captured image here, while action 9 builds
                    // kind 2 for a bitmap, so the kind must match the payload type.
                    val callbackRunnable = CallbackRunnable(request, image, 1)
                    // Callbacks run on the request's own executor, not on the main thread.
                    request.executor.execute(callbackRunnable)
                }
            }
            8 -> {
                val tracker = (target as CaptureCallbackAdapter).tracker
                Threads.checkMainThread()
                // An aborted request holds nothing that needs releasing in this branch, so the
                // saved results are dropped with no callback and no completion mark.
                if (!tracker.aborted) {
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureState.future.isDone)
                    tracker.markComplete()
                    val request = tracker.request
                    // The cast to OutputResults happens only after the abort and state checks, so
                    // an aborted request never inspects argument.
                    val results = argument as OutputResults
                    // Saved results go to action 13 on the request executor.
                    val savedRunnable = SwitchRunnableSdk(13, request, results)
                    request.executor.execute(savedRunnable)
                }
            }
            9 -> {
                val tracker = (target as CaptureCallbackAdapter).tracker
                Threads.checkMainThread()
                // Unlike actions 7, 8 and 10, this neither checks nor marks completion, so the
                // request stays open for a later final result.
                if (!tracker.aborted) {
                    val request = tracker.request
                    // On abort the bitmap is neither cast nor closed. This differs from action 7,
                    // which closes its image when the request is aborted.
                    val bitmap = argument as Bitmap
                    val callbackRunnable = CallbackRunnable(request, bitmap, 2)
                    request.executor.execute(callbackRunnable)
                }
            }
            10 -> {
                val tracker = (target as CaptureCallbackAdapter).tracker
                Threads.checkMainThread()
                if (!tracker.aborted) {
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureState.future.isDone)
                    tracker.markComplete()
                    Threads.checkMainThread()
                    val request = tracker.request
                    // The exception is wrapped rather than reported here, so the error path, like
                    // the saved path in action 8, runs on the request's executor after
                    // markComplete.
                    val exception = argument as CaptureException
                    // Errors go to action 12 on the request executor.
                    val errorRunnable = SwitchRunnableSdk(12, request, exception)
                    request.executor.execute(errorRunnable)
                }
            }
            // The tracker is removed by equality. If it is not in pendingRequests, remove returns
            // false and the collection is left unchanged.
            11 -> (target as CaptureQueue).pendingRequests.remove(argument as CaptureRequestTracker)
            12 -> {
                // A request with no callback cannot report anything, so it fails here.
                val callback: ActivityCaptureCallback = (target as PictureRequest).callback
                    ?: throw IllegalStateException("One and only one callback is allowed.")
                // The callback's activity must be an ImageCaptureActivity; any other activity type
                // throws ClassCastException before imageSaved is read.
                val activity = callback.activity as ImageCaptureActivity
                // The error is shown only if no image has been saved for this activity yet.
                if (!activity.imageSaved) {
                    com.facebook.appevents.g_2.q(2131886301, activity)
                }
            }
            13 -> {
                // In this branch a null callback fails in requireNonNull with a
                // NullPointerException, whereas action 12 throws IllegalStateException instead.
                val callback = (target as PictureRequest).callback
                Objects.requireNonNull(callback)
                val results = argument as OutputResults?
                Objects.requireNonNull(results)
                // The !! operators cannot throw here, because requireNonNull has already thrown
                // for a null callback or null results.
                val activity = callback!!.activity as ImageCaptureActivity
                // Set before leaving, so a later error (action 12) for this activity is not shown.
                activity.imageSaved = true
                val intent = Intent(activity, CropImageActivity::class.java)
                // The saved URI is passed under EXTRA_IMAGE_URI as is, so a null savedUri reaches
                // the crop screen as a null extra.
                intent.putExtra("EXTRA_IMAGE_URI", results!!.savedUri)
                activity.startActivity(intent)
                // Finishing removes the capture screen, so back from cropping does not return to
                // it.
                activity.finish()
            }
            14 -> {
                // get() blocks the calling thread until termination, so the thread running this
                // action stays busy for the whole lifetime of the surface.
                val surface = target as DeferrableSurface
                val stackTrace = argument as String
                try {
                    // Blocks until the surface's termination future completes; only a normal
                    // completion decrements the used count.
                    surface.terminationFuture.get()
                    // usedCount is shared by all surfaces. Decrementing before logging reports the
                    // count after this surface has gone, for example 3 surfaces in use is logged
                    // as 2.
                    surface.logCounts(DeferrableSurface.usedCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated")
                } catch (e: Exception) {
                    // The logged stack trace is the one passed in as argument, not the current
                    // thread's.
                    Logger.error("DeferrableSurface",
                            "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace)
                    // closed and useCount are read under the surface lock so the message reports
                    // one consistent state before rethrowing.
                    synchronized(surface.lock) {
                        val message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.closed, surface.useCount)
                        throw IllegalArgumentException(message, e)
                    }
                }
            }
            // liveData is cast to F_2<*> before the call, so a holder whose liveData has another
            // type throws ClassCastException and the wrapper is not passed on.
            15 -> ((target as LiveDataHolder).liveData as F_2<*>).h(argument as ObserverWrapper)
            16 -> {
                val wrapper = target as ObserverWrapper
                // Data is delivered only while the wrapper is still active.
                if (wrapper.active.get()) {
                    // The result is cast only while the wrapper is active, so an inactive wrapper
                    // leaves argument untouched and the observer receives nothing.
                    val result = argument as ObservableResult
                    wrapper.observer.onNewData(result.value)
                }
            }
            17 -> {
                val foregroundRunnable = target as ForegroundRunnable
                val future = argument as SettableFuture
                // If the runnable's own future was cancelled, the given future is cancelled with
                // interruption instead of being chained to the worker.
                if (foregroundRunnable.future.value !is Cancellation) {
                    // setFuture ties future to the worker's foregroundInfoAsync, so future
                    // completes, fails or is cancelled along with it.
                    future.setFuture(foregroundRunnable.worker.foregroundInfoAsync)
                } else {
                    future.cancel(true)
                }
            }
            18 -> {
                val nativeAd = target as LevelPlayNativeAd
                // The listener is read once into a local, so the null check and the call both see
                // the same value even if nativeAd.c changes meanwhile.
                val listener: NativeAdLoadListener? = nativeAd.c
                // With no listener set, the failure is dropped.
                if (listener != null) {
                    listener.onAdLoadFailed(nativeAd, argument as IronSourceError)
                }
            }
            // completeFuture does its own casts, so action 19 needs a ConstraintTrackingWorker as
            // target and a ListenableFuture as argument.
            19 -> completeFuture()
            20 -> {
                val cameraProviderFuture = target as ListenableFuture
                val activity = argument as ImageCaptureActivity
                // get() is outside the try, so a failed provider future throws out of run instead
                // of being logged.
                val cameraProvider = cameraProviderFuture.get() as CameraProvider
                // The builder is used only for its mutable config, which OptionsBundle.from turns
                // into the PreviewConfig that is checked next.
                val builder = PreviewConfigBuilder(2)
                val config = PreviewConfig(OptionsBundle.from(builder.mutableConfig))
                // The config is validated before any Preview is built from it.
                ConfigValidator.validate(config)
                val preview = Preview(config)
                // The surface executor and provider are set before binding, so the preview already
                // has an output when the camera starts sending frames.
                preview.surfaceExecutor = Preview.DEFAULT_SURFACE_EXECUTOR
                preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    // endSection sits in finally so begin and end stay paired even when unbinding
                    // throws.
                    Trace.beginSection(SdkHelpers.traceSectionName("CX:unbindAll"))
                    try {
                        Threads.checkMainThread()
                        CameraProvider.setOperatingMode(cameraProvider, 0)
                        // Everything is unbound first so only the capture and preview use cases
                        // end up bound to this activity.
                        cameraProvider.lifecycleCameras.unbindAll()
                    } finally {
                        Trace.endSection()
                    }
                    // Binds the back camera with both use cases to the activity lifecycle.
                    cameraProvider.bindToLifecycle(activity, cameraSelector, activity.imageCapture, preview)
                } catch (e: Exception) {
                    // A binding failure is only logged; the activity stays open without a camera.
                    Log.e("ImageCaptureActivity", "Use case binding failed", e)
                }
            }
            21 -> {
                // Both casts run before the CrashShield check, so a mismatched pair throws even
                // when tracking is switched off for InputViewTracker.
                val view = target as View
                val tracker = argument as InputViewTracker
                // Skipped once CrashShield has flagged the class; any throwable is passed to
                // CrashShield instead of propagating.
                if (!CrashShield.isCrashing(InputViewTracker::class.java)) {
                    try {
                        // Only EditText views are tracked; other views are ignored.
                        if (view is EditText) {
                            tracker.track(view)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(InputViewTracker::class.java, e)
                    }
                }
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val processedEvents = argument as List<Any?>
                // processedIds, trackedIds, the events list and retryCount are all static state in
                // EventBuffer. For example, an id that is tracked and not processed with
                // retryCount 2 puts the events back and leaves retryCount at 3.
                val processedIds = EventBuffer.processedIds
                val id = target as Int?
                if (!CollectionUtils.contains(processedIds, id) && CollectionUtils.contains(EventBuffer.trackedIds, id)) {
                    // Five requeues are allowed: with retryCount 0 to 4 the events go back; at 5
                    // the buffer is cleared and the count restarts at 0.
                    if (EventBuffer.retryCount >= 5) {
                        EventBuffer.events().clear()
                        EventBuffer.retryCount = 0
                    } else {
                        // Inserted at index 0 so the returned events stay ahead of ones added
                        // since.
                        EventBuffer.events().addAll(0, processedEvents)
                        EventBuffer.retryCount++
                    }
                }
            }
            23 -> {
                // The script is built on every run from the message and the controller's current
                // k() value, and then handed to the same controller's V.
                val controller = target as t_2
                val id = controller.k()
                val message = argument as String
                val script = l_2.b_2(message, id).a()
                controller.V.a(script)
            }
            24 -> {
                val eventName = argument as String
                val parameters = target as Bundle
                // This uses the same guard as actions 21, 25 and 26. Once AppEventSender is
                // flagged, the event is dropped without being sent or logged.
                if (!CrashShield.isCrashing(AppEventSender::class.java)) {
                    try {
                        // The context is fetched inside the try, so a failure to obtain it is
                        // passed to CrashShield along with any failure in sending.
                        val context: Context = com.facebook.s_2.a()
                        com.facebook.appevents.k_2(context, null).d(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventSender::class.java, e)
                    }
                }
            }
            25 -> {
                val indexer = target as ViewIndexer
                val indexingTask = argument as TimerTask
                if (!CrashShield.isCrashing(ViewIndexer::class.java)) {
                    // There are two catch layers. An Exception while scheduling is only logged
                    // under ViewIndexer.TAG, so only a Throwable that is not an Exception reaches
                    // CrashShield.
                    try {
                        try {
                            // Cancelling the old timer keeps at most one indexing timer running.
                            val previousTimer = indexer.indexingTimer
                            if (previousTimer != null) {
                                previousTimer.cancel()
                            }
                            // Clearing the digest makes the first tree after rescheduling always
                            // go out.
                            indexer.previousDigest = null
                            val timer = Timer()
                            // Runs at once, then every 1000 ms on the new Timer's thread.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            // Storing the new timer lets the next run of this action find and
                            // cancel it before it schedules again.
                            indexer.indexingTimer = timer
                        } catch (e: Exception) {
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ViewIndexer::class.java, e)
                    }
                }
            }
            26 -> {
                val tree = argument as String
                val indexer = target as ViewIndexer
                if (!CrashShield.isCrashing(ViewIndexer::class.java)) {
                    try {
                        // The tree is hashed as UTF-8 bytes with MD5 to compare against the last
                        // sent tree.
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        // If the digest comes back null, the check below treats it as changed, so
                        // the tree is sent anyway.
                        val digest = com.facebook.internal.G_2.w("MD5", bytes)
                        val accessToken = com.bumptech.glide.d_2.h()
                        // Only re-send the view tree when its digest changed
                        if (digest == null || digest != indexer.previousDigest) {
                            // The new digest is passed along with the request. This branch never
                            // writes previousDigest itself.
                            indexer.processRequest(SdkHelpers.newIndexRequest(tree, accessToken, com.facebook.s_2.b()), digest)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ViewIndexer::class.java, e)
                    }
                }
            }
            // A non-Intent argument fails the cast before handleIntent is reached, so the handler
            // is never called with the wrong type.
            27 -> (target as IntentHandler).handleIntent(argument as Intent)
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val completionSource = argument as TaskCompletionSource<Any?>
                // compute runs on whatever thread runs this runnable. The completion source then
                // gets either the computed value or the caught Exception.
                val callable = target as ResultCallable
                try {
                    // Only Exception goes to the completion source; an Error propagates out of
                    // run.
                    completionSource.setResult(callable.compute())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            else -> (target as CallbackRegistry).callbacks.add(argument as RegisteredCallback)
        }
    }
}
