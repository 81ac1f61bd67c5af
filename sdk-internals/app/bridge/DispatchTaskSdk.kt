// Out of the build: the original multi-kind DispatchTask with its SDK kinds (WorkManager, CameraX, EmojiCompat, Facebook login, Unity, Vungle, InMobi, IronSource, Firebase messaging); the app's rewarded-ad kind 10 stays in src/main/java.
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.webkit.ValueCallback
import androidx.lifecycle.D_2
import androidx.lifecycle.F_2
import androidx.work.t_2
import com.facebook.login.x_2
import com.facebook.u_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.d6_2
import com.inmobi.media.gb
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.o9_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import adapter.Completer
import app.ads2.FullScreenAdCallback
import camera2.CameraController
import camera2.Pipeline
import cameraimpl.Item
import cameraimpl.Listener
import config.EmojiConfigFactory
import control.Controller
import control.Entry
import emoji.EmojiHost
import emoji.FontMetadataLoader
import emoji.LoadCallback
import emoji.MetadataLoader
import errors.ErrorInfo
import flash.ActionHandler
import functions.FunctionCallback
import functions.SingleArgFunction
import futures.WorkSpec
import handlers.Callback
import handlers.IntentHandler
import ids.WorkIds
import loading.ResolverFutures
import log.CameraLog
import observable.CameraDeviceCallback
import preview.Holder
import request.Surface
import results.Result
import ads.rewarded.RewardedAdListener
import ads.rewarded.RewardedAdLoader
import runner.NoArgFunction
import store.CallbackHandler
import work.ExecutionListener
import work.FutureResult
import work.Scheduler
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several deferred callbacks, selected by [taskType]. */
class DispatchTaskSdk(val context1: Any?, val message: Any?, val context2: Any?, val taskType: Int) : Runnable {

    /**
     * This constructor stores the wrapper in message and the future in context2 under type 28,
     * which is the slot order handleWorkExecuted reads back.
     */
    constructor(scheduler: Scheduler, future: WorkSpec, wrapper: FutureResult) : this(scheduler, wrapper, future, 28)

    /** Reports a finished work wrapper to the scheduler and its listeners. */
    private fun handleWorkExecuted() {
        // All three slots are cast before any work, so a wrongly built instance fails before it
        // touches the scheduler.
        val scheduler = context1 as Scheduler
        val future: Future<*> = context2 as WorkSpec
        val wrapper = message as FutureResult
        // Starts as true, so if the future is interrupted or fails, the work is still reported as
        // needing a reschedule.
        var needsReschedule = true
        try {
            // get blocks the running thread until the work's future completes, and the Boolean
            // result decides the reschedule flag.
            needsReschedule = future.get() as Boolean
        } catch (e: InterruptedException) {
            // the result stays "reschedule" when it can't be read
        } catch (e: ExecutionException) {
        }
        synchronized(scheduler.lock) {
            // The generational id is derived from the wrapper's own spec. Its workSpecId is the
            // key for both the lookup and the removal.
            val workId = WorkIds.generationalId(wrapper.spec)
            val workSpecId = workId.workSpecId
            // The wrapper is removed only if it is the same instance. A newer wrapper registered
            // under this id since this one started must stay in place.
            if (scheduler.findWrapper(workSpecId) === wrapper) {
                scheduler.removeWrapper(workSpecId)
            }
            // For example, id abc with no reschedule logs "Scheduler abc executed; reschedule =
            // false".
            t_2.d().a(Scheduler.TAG, Scheduler::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + needsReschedule)
            // Listeners are notified while the scheduler lock is held, so removal and notification
            // appear as one step to other holders of the lock.
            for (listener in scheduler.outerListeners as ArrayList<ExecutionListener>) {
                // Every listener receives the same id and flag, in list order.
                listener.onExecuted(workId, needsReschedule)
            }
        }
    }

    /**
     * Kind 28 comes from the secondary constructor. Any other value must be passed to the primary
     * constructor with matching slot types.
     */
    override fun run() {
        // Each taskType fixes the types of context1, message and context2. A value built with the
        // wrong slot types throws ClassCastException here.
        when(taskType) {
            0 -> {
                // Kind 0 logs first and then removes context2 from the pending requests.
                // MutableList.remove drops only the first equal element and does nothing if none
                // is present.
                val monitor = context1 as RequestMonitor
                Log.d("RequestMonitor", "RequestListener " + (message as OverlayPermissionInflater?) + " done " + monitor)
                (monitor.pendingRequests as MutableList<Any?>).remove(context2 as WorkSpec?)
            }
            // Kind 1 only unpacks the slots and forwards them to G on the owner in context1.
            1 -> (context1 as o9_2).G(message as AdapterNativeAdData,context2 as AdapterNativeAdViewBinder)
            2 -> {
                // A non-null old observer is removed before the new one is added, so both are
                // never registered together.
                val liveData: D_2 = (context1 as CameraDeviceCallback).liveData as F_2
                val oldObserver = message as Item?
                if (oldObserver != null) {
                    liveData.h(oldObserver)
                }
                // The new observer in context2 is passed on even when it is null.
                liveData.e(context2 as Item?)
            }
            3 -> {
                val host = context1 as EmojiHost
                val callback = message as ResolverFutures
                val executor = context2 as ThreadPoolExecutor
                try {
                    // A null configuration is turned into an exception so that it reaches the same
                    // failure path as any other error.
                    val config = EmojiConfigFactory.create(host.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned under the loader's lock before load starts, so the
                    // loader already has it when loading begins.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (config.metadataLoader as MetadataLoader).load(LoadCallback(callback, executor))
                } catch (e: Throwable) {
                    // If anything fails, including a missing font provider, the failure goes to
                    // the callback and the executor is shut down. On success the executor stays
                    // running for the load.
                    callback.onFailed(e)
                    // shutdown stops new tasks but still lets tasks already queued on the executor
                    // finish.
                    executor.shutdown()
                }
            }
            4 -> {
                val intent = message as Intent
                val completion = context2 as TaskCompletionSource<Void?>
                val handler = context1 as IntentHandler
                try {
                    // Kind 4 runs the intent handler before the finally block, so listeners on the
                    // completion see it finish only after processing has ended.
                    handler.processIntent(intent)
                } finally {
                    // The completion is set even when processIntent throws. Its exception still
                    // propagates after the result is set.
                    completion.setResult(null)
                }
            }
            // When enabled, the runnable in message runs; otherwise the one in context2 runs.
            5 -> if ((context1 as Controller).enabled) {
                (message as Runnable).run()
            } else {
                (context2 as Runnable).run()
            }
            // Kind 6 forwards both slots to removeDatabaseEntry unchanged, nulls included.
            6 -> (context1 as CallbackHandler).removeDatabaseEntry(message as Entry?, context2 as Map.Entry<*, *>?)
            // Kind 7 makes the same choice as kind 5, but reads enabled from a NoArgFunction.
            7 -> if ((context1 as NoArgFunction).enabled) {
                (message as Runnable).run()
            } else {
                (context2 as Runnable).run()
            }
            // Kind 8 passes the String and Result slots to the consumer as they are, nulls
            // included.
            8 -> (context1 as BiConsumer<String?, Result?>).accept(message as String?, context2 as Result?)
            9 -> {
                // The previous request is cancelled before the invalidation flag is read, on both
                // paths.
                val callback = (context1 as Holder).surfaceCallback
                callback.cancelPreviousRequest()
                val pendingInvalidation = callback.pendingInvalidation
                val request = message as Surface
                // A pending invalidation makes this request decline a Surface and finish its
                // cancellation. The flag is cleared, so the next request takes the normal path.
                if (pendingInvalidation) {
                    callback.pendingInvalidation = false
                    request.willNotProvideSurface()
                    // Setting the cancellation completer to null marks the cancellation of this
                    // declined request as complete.
                    request.cancellationCompleter.set(null)
                } else {
                    callback.surfaceRequest = request
                    // The completion listener may be null and is stored as is.
                    callback.completeListener = context2 as Callback?
                    val resolution = request.resolution
                    callback.targetSize = resolution
                    // The flag is reset so that the new request starts out with no Surface
                    // provided.
                    callback.wasSurfaceProvided = false
                    // If the Surface can't be provided yet, the holder is resized to the requested
                    // resolution, and completion waits for the new Surface.
                    if (!callback.tryToComplete()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        // For example, a 1280x720 request asks the holder for a 1280x720 surface,
                        // and completion waits until that surface exists.
                        callback.owner.surfaceView.holder.setFixedSize(resolution.width, resolution.height)
                    }
                }
            }
            // kind 10: an app role, in the class of the same name in src/main/java
            11 -> {
                // Kind 11 passes the request and the result Bundle to i and then to q.
                val loginHandler = context1 as com.facebook.login.b_2
                val mLoginRequest = message as com.facebook.login.o_2;
                val getResult = context2 as Bundle;
                try {
                    // If i throws, q gets the exception instead of the result, and the success
                    // call is skipped.
                    loginHandler.i(mLoginRequest, getResult);
                    // On success, q is called with the Bundle and a null exception.
                    loginHandler.q(mLoginRequest, getResult, null);
                } catch (exception: com.facebook.m_2) {
                    // On failure, q gets a null Bundle and the caught exception, so exactly one of
                    // the two is non-null.
                    loginHandler.q(mLoginRequest, null, exception);
                }
            }
            12 -> {
                val webLoginHandler = context1 as x_2
                val mLoginRequest = message as com.facebook.login.o_2;
                val getResult = context2 as Bundle;
                // The u_2 handler comes first, so it takes precedence over the m_2 handler for any
                // exception matching both.
                try {
                    webLoginHandler.i(mLoginRequest, getResult);
                    webLoginHandler.p(mLoginRequest, getResult);
                } catch (serviceException: u_2) {
                    val error = serviceException.a
                    // The u_2 handler takes its three reported values from the nested error object
                    // a.
                    webLoginHandler.o(mLoginRequest, error.d, error.a(), error.b.toString());
                } catch (exception: com.facebook.m_2) {
                    // The m_2 handler forwards only the exception message and passes null for the
                    // other two values.
                    webLoginHandler.o(mLoginRequest, null, exception.message, null);
                }
            }
            // Kinds 13 to 25 only unpack the three slots and forward them to a static helper. The
            // casts fix which types each kind must be built with.
            13 ->{
                val failureReason = message as UnityAds.UnityAdsLoadError?
                val processedContent = context2 as String?
                LoadOperationState.b(context1 as LoadOperationState, failureReason, processedContent)
            }
            14 -> SdkProperties.a(context1 as IUnityAdsInitializationListener, message as UnityAds.UnityAdsInitializationError?, context2 as String?)
            15 -> WebView.a(context1 as WebView, message as String?, context2 as ValueCallback<String?>?)
            16 -> com.vungle.ads.internal.downloader.l_2.a(context1 as com.vungle.ads.internal.downloader.l_2, message as com.vungle.ads.internal.downloader.n_2, context2 as com.vungle.ads.internal.downloader.i_2)
            17 -> com.vungle.ads.internal.load.e_2.b(context1 as com.vungle.ads.internal.downloader.d_2, message as com.vungle.ads.internal.load.j, context2 as com.vungle.ads.internal.downloader.n_2)
            18 -> com.vungle.ads.internal.load.k_2.a(context1 as com.vungle.ads.internal.load.l_2, message as Throwable, context2 as ErrorInfo)
            19 -> com.vungle.ads.internal.load.k_2.b(context1 as com.vungle.ads.internal.load.l_2, message as ErrorInfo, context2 as com.vungle.ads.internal.network.j)
            20 -> com.vungle.ads.internal.load.n_2.b(context1 as File, message as File, context2 as File)
            21 -> com.vungle.ads.internal.load.n_2.a(context1 as com.vungle.ads.internal.downloader.d_2, message as com.vungle.ads.internal.downloader.n_2, context2 as File)
            22 -> com.vungle.ads.internal.network.l_2.b(context1 as com.vungle.ads.internal.network.l_2, message as String, context2 as String)
            23 -> com.vungle.ads.internal.util.r_2.a(context1 as String, message as com.vungle.ads.internal.util.r_2, context2 as FunctionCallback)
            24 -> com.inmobi.ads.controllers.a_2.a(context1 as com.inmobi.ads.controllers.a_2, message as SingleArgFunction, context2 as FunctionCallback)
            25 -> com.inmobi.ads.controllers.e_2.s(context1 as com.inmobi.ads.controllers.a_2, message as com.inmobi.ads.controllers.e_2, context2 as InMobiAdRequestStatus)
            26 -> {
                // Kind 26 adds the listener to the callback set and maps it to the executor in
                // message.
                val callbackSet = (context1 as CameraController).captureCallbacks
                val callbacks = callbackSet.callbacks as HashSet<Any?>
                val listener = context2 as Listener?
                callbacks.add(listener)
                (callbackSet.executors as ArrayMap<Any?, Any?>).put(listener, message as Executor?)
            }
            27 -> {
                val pipeline = context1 as Pipeline
                CameraLog.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val currentTimeMillis = System.currentTimeMillis()
                // The screen flash expires three seconds after now. For example, now = 1_000_000
                // ms gives 1_003_000 ms.
                val expirationTimeMillis = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                // The reference is read once, here. A listener stored in it later does not reach
                // this flash, and null passes through as allowed.
                val screenFlashListener = (message as AtomicReference<*>).get() as ActionHandler?
                pipeline.screenFlash.applyScreenFlash(expirationTimeMillis, screenFlashListener)
                (context2 as Completer).set(null)
            }
            // The future and wrapper slots are filled by the secondary constructor.
            28 -> handleWorkExecuted()
            else -> d6_2.a(context1 as d6_2, message as gb, context2 as Context)
        }
    }
}
