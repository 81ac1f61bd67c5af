// SDK internals (camera-session and fragment-transition callbacks) that shared one class with the app's MultiTargetCallback: not app code, kept out of the
// build as they came. The app's roles are in MultiTargetCallback.kt.
package app.ads

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.view.View
import androidx.fragment.app.f_2
import androidx.fragment.app.k_2
import androidx.fragment.app.u0_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.lutech.ads.nativead.TemplateView
import java.util.concurrent.CancellationException
import app.bridge2.CameraCaptureSessionCompatImpl
import camera.session.CaptureSession
import camera.session.CaptureSessionOpener
import camera.config.SessionConfig
import camera.device.CameraDeviceCompatImpl
import camera.checks.Checks
import camera.futures.CancelListener
import camera.futures.FutureListener
import camera.futures.Futures
import camera.futures.ImmediateFailure
import callbackfutures.CompleterCallback
import callbackfutures.CompletionCallback
import futureutils.ResolverFutures
import executors.BackgroundExecutors
import listenable.FutureResult
import asyncfunctions.CameraCaptureCallback
import nativeads.NativeAdStyles
import paidevents.PaidEventLogger

/**
 * One class in four callback roles. Each role casts the four constructor values to different
 * types, so a wrong pairing fails with ClassCastException.
 */
internal class MultiTargetCallbackSdk(
    private val holder: Any,
    private val values: Any,
    private val config: Any,
    private val extra: Any
) :
    OnNativeAdLoadedListener, CameraCaptureCallback, CompletionCallback, CancelListener {
    /**
     * Configuring, the single-completer check and opening all run under the session lock, so they
     * happen together for other holders of that lock.
     */
    override fun attachCompleter(completer: CompleterCallback): Any {
        // The four casts run in the order holder, values, config, extra, so an instance built with
        // a different order throws before the lock is taken and before configure touches the
        // session.
        val that = holder as CaptureSession
        val value = values as List<*>
        val capOpener = config as CameraCaptureSessionCompatImpl
        val sessionConfig = extra as SessionConfig
        synchronized(that.lock) {
            that.configure(value)
            // A second call on the same session throws here, after configure has already run.
            Checks.checkState(
                "The openCaptureSessionCompleter can only set once!",
                that.completer == null
            )
            // The completer is stored before openSession is called, so it is already on the
            // session when opening starts. If openSession throws, the completer stays stored, and
            // a later call on this session fails the check above.
            that.completer = completer
            (capOpener.impl as CameraDeviceCompatImpl).openSession(sessionConfig)
            // The returned text becomes the future's debug label and embeds the session's
            // toString. It is built only after opening has been started.
            return "openCaptureSession[session=" + that + "]"
        }
    }

    /**
     * Opens a capture session as a chained step. It closes registered sessions when logging is on,
     * registers this opener under the lock, builds the open future with MultiTargetCallback as its
     * resolver, stores that future and returns a wrapped form of it.
     */
    override fun apply(o: Any?): FutureResult {
        val that = holder as CaptureSessionOpener
        val camera = values as CameraDevice
        val config = config as SessionConfig
        val deferrableSurfaces = extra as List<*>
        // o must be a List, so any other non-null value throws ClassCastException here, before any
        // session is closed.
        val sessions = o as List<*>
        // When logging is enabled, every registered session is closed before a new one is opened.
        if (that.logger.enabled) {
            // Closing happens outside the lock and before the disabled check, so sessions are
            // closed even when this call then returns a failed future.
            val sessionIterator: Iterator<CaptureSession> =
                that.sessions.getSessions().iterator()
            while (sessionIterator.hasNext()) {
                val session = sessionIterator.next()
                session.close()
            }
        }
        that.log("start openCaptureSession")
        // The disabled check, the registration and the openFuture write share one hold of
        // that.lock, so other holders of the lock see none or all of them.
        synchronized(that.lock) {
            // A disabled opener returns an already-failed future holding a CancellationException
            // instead of opening.
            if (that.isDisabled) {
                // Returning here skips registration and leaves that.openFuture unchanged.
                return ImmediateFailure(CancellationException("Opener is disabled"), 1)
            }
            // Registration comes before the future is created, so the opener stays registered even
            // if creating the future throws.
            that.sessions.register(that)
            // The wrapper pairs the camera with the opener's handler. The same object arrives as
            // config in attachCompleter, where its impl is cast and opened.
            val captureSessionCompat =
                CameraCaptureSessionCompatImpl(camera, that.handler)
            // The argument order matches the casts in attachCompleter: surfaces as values, the
            // compat wrapper as config, the session config as extra.
            val openCaptureSessionCaller =
                ResolverFutures.createFuture(
                    MultiTargetCallback(
                        that,
                        deferrableSurfaces,
                        captureSessionCompat,
                        config
                    )
                )
            // Stored before the listener is added, so it is already set when the listener runs on
            // the background executor.
            that.openFuture = openCaptureSessionCaller
            // The listener holds the future and a second compat wrapper built from the opener. It
            // runs on the background executor, not on that.handler.
            openCaptureSessionCaller.addListener(
                FutureListener(
                    0,
                    openCaptureSessionCaller,
                    CameraCaptureSessionCompatImpl(that, 16)
                ), BackgroundExecutors.executor()
            )
            // that.openFuture is read back under the same lock, so it is the future created above.
            // Callers get Futures.wrap of it, not the stored future itself.
            return Futures.wrap(that.openFuture)
        }
    }

    /**
     * Here holder is the animated view, and extra, the operation, is used only in the log text.
     */
    override fun onCancel() {
        val fragment = values as k_2
        val op = config as f_2
        val operation = extra as u0_2
        val view = holder as View
        // The transition is ended and the operation completed whether or not verbose logging is
        // on.
        view.clearAnimation()
        // The view's animation is cleared before fragment.a is told the transition ended, and
        // op.a() runs after both.
        fragment.a.endViewTransition(view)
        op.a()
        // The message string is built only when VERBOSE is loggable for the FragmentManager tag.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v(
                "FragmentManager",
                "Animation from operation $operation has been cancelled."
            )
        }
    }

    /**
     * The close action is not run here. It is wrapped in AdCloseCallback and set on the template
     * as its close listener.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val template = holder as TemplateView
        // The function type is erased, so this cast checks only for a one-argument function. A
        // function expecting another argument type fails at invoke below instead.
        val callback = values as (Boolean) -> Unit
        val context = config as Context
        val onCloseAds = extra as () -> Unit
        // (14 lines of an app role: in the class of the same name in src/main/java)
        template.closeListener = AdCloseCallback(onCloseAds)
        // closePending is reset on every load after the listener is replaced, and the callback is
        // then always given true.
        template.closePending = false
        callback.invoke(true)
    }
}
