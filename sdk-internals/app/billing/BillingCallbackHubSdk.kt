// Out of the build: the original multi-interface BillingCallbackHub with its SDK roles (Firebase component factories and version extractors, CameraX surface provider, data-transport encoder, Facebook tracking switch, com.lutech.ads BillingManager purchase updates); the window-insets kinds stay in src/main/java.
package app.billing

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.View
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.view.PreviewView
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.camera.CameraExecutors
import app.camera.SurfaceReleaseCallback
import app.components.ContentHolder
import app.crash.CrashShield
import app.encoding.EncoderRegistry
import app.errors.ErrorReporter
import app.func.ApplyFunction
import app.model.EventPayload
import app.platform.AgentPublisher
import app.platform.VersionEntry
import app.platform.VersionRegistry
import app.purchases.PurchasesCallback
import app.purchases.PurchasesErrorCallback
import app.sessions.SessionData
import app.sessions.SessionSettings
import app.tasks.FailureCallback
import app.tracking.TrackingSwitch
import ca.N_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.facebook.internal.n_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.lutech.ads.billing.model.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * A single class implements many callback interfaces. kind selects the behaviour inside each
 * method, so a kind is only meaningful for the interface it was created for.
 */
class BillingCallbackHubSdk(val kind: Int) : ApplyFunction, ComponentFactory<Any>, FailureCallback,
    OnApplyWindowInsetsListener, Preview.SurfaceProvider, Continuation<Any, Any>,
    LibraryVersionComponent.VersionExtractor<Context>, PurchasesCallback,
    SuccessContinuation<Any?, Any?>, n_2, PurchasesErrorCallback {

    /**
     * Always produces kind 27. onSurfaceRequested does not depend on kind.
     */
    constructor(view: PreviewView) : this(27)

    /**
     * Kinds 1 and 2 only check the argument's type and return null. Every other kind serialises an
     * EventPayload to bytes, so only this last path yields a value.
     */
    override fun apply(p0: Any?): Any? {
        when (this.kind) {
            1 -> {
                // The argument is only cast, and null is always returned. A non-list argument
                // throws ClassCastException.
                p0 as List<*>?
                return null
            }

            // Kind 2 behaves exactly like kind 1: a null or list argument passes the cast, and
            // null is returned.
            2 -> {
                p0 as List<*>?
                return null
            }

            else -> {
                // Any other kind expects an EventPayload; another type throws ClassCastException.
                val event = p0 as EventPayload
                // The encoder is read from EncoderRegistry on every call. The output stream is new
                // each time, so no bytes carry over from an earlier call.
                val encoder = EncoderRegistry.encoder
                val byteArrayOutputStream = ByteArrayOutputStream()
                // An IOException is swallowed, so callers may receive a partial or empty byte
                // array.
                try {
                    encoder.encodeObject(event, byteArrayOutputStream)
                } catch (e: IOException) {
                    // an encoding failure returns whatever was written so far
                }
                // toByteArray returns a copy of what the stream holds. After a failed encode, that
                // copy holds only the bytes written before the exception.
                return byteArrayOutputStream.toByteArray()
            }
        }
    }

    /**
     * Builds a Surface backed by a new SurfaceTexture for each request and hands it to the
     * request, whatever the kind. Nothing is cached, so every request gets its own Surface and
     * texture.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        // Created with texture name 0 and detached from the GL context straight away. The buffer
        // size follows the requested resolution.
        val surfaceTexture = SurfaceTexture(0)
        // The buffer size is set before the Surface wraps the texture, so frames arrive at the
        // requested size. For example, a 1920x1080 request gives a 1920x1080 buffer.
        surfaceTexture.setDefaultBufferSize(
            request.resolution.width,
            request.resolution.height
        )
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // The release callback gets both the Surface and its SurfaceTexture, and CameraX runs it
        // on the executor from CameraExecutors.surfaceExecutor() once the request is done with the
        // Surface.
        request.provideSurface(
            surface,
            CameraExecutors.surfaceExecutor(),
            SurfaceReleaseCallback(0, surface, surfaceTexture)
        )
        return
    }

    /**
     * Returns "" instead of null whenever a value is unavailable.
     */
    override fun extract(context: Context): String {
        // Kind 17 gives the target SDK, 18 the minimum SDK, 19 a device-type word, and every other
        // kind the installer name.
        when (this.kind) {
            17 -> {
                // A missing applicationInfo yields "" instead of throwing.
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                return if (applicationInfo != null) {
                    // The number is returned as decimal text. For example, a target SDK of 34
                    // gives "34".
                    applicationInfo.targetSdkVersion.toString()
                } else {
                    ""
                }
            }

            18 -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices get "".
                return if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    // For example, an app with minimum SDK 21 on an API 30 device gives "21". The
                    // same app on an API 23 device gives "".
                    applicationInfo.minSdkVersion.toString()
                } else {
                    ""
                }
            }

            19 -> {
                // SDK_INT is read once and used only by the embedded check. The other three
                // features are tested on any API level.
                val sdkInt = Build.VERSION.SDK_INT
                // Features are checked in order, so a device that reports several gets the first
                // match. "embedded" also requires API 26.
                return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }

            else -> {
                // Null when no installer is recorded, for example on sideloaded installs. That
                // case maps to "".
                val installerPackageName =
                    context.packageManager.getInstallerPackageName(context.packageName)
                // A non-null installer name goes through FirebaseCommonRegistrar.a, and its result
                // is returned unchanged.
                return if (installerPackageName != null) {
                    FirebaseCommonRegistrar.a(installerPackageName)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Each listed kind maps to one component factory. Any other kind falls through to AbtRegistrar
     * below.
     */
    override fun create(container: ComponentContainer): Any {
        // Every branch casts the container to ContentHolder, so a container of another type throws
        // ClassCastException whatever the kind.
        when (this.kind) {
            3 -> {
                // Kind 3 passes the container to FirebaseInstallationsRegistrar.a and returns its
                // result.
                val installations = FirebaseInstallationsRegistrar.a(container as ContentHolder)
                return installations
            }

            12 -> {
                // The VersionEntry set is taken from the container on each call, while the
                // registry paired with it is one shared instance.
                val set = (container as ContentHolder).setOf(VersionEntry::class.java)
                // Double-checked creation: the synchronized re-read stops two threads from each
                // creating a VersionRegistry.
                var registry: VersionRegistry? = VersionRegistry.instance
                // Once an instance exists, this unsynchronized read skips the lock altogether.
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                // Non-null here, because every path above either reads an existing instance or
                // assigns a new one.
                return AgentPublisher(set, registry!!)
            }

            // Kinds 21 to 26 map to the registrar methods f, e, d, c, a and b in that order, not
            // alphabetically. A change to one kind must keep this pairing.
            21 -> {
                val f = FirebaseSessionsRegistrar.f(container as ContentHolder)
                return f
            }

            22 -> {
                val e = FirebaseSessionsRegistrar.e(container as ContentHolder)
                return e
            }

            23 -> {
                val d = FirebaseSessionsRegistrar.d(container as ContentHolder)
                return d
            }

            24 -> {
                val c = FirebaseSessionsRegistrar.c(container as ContentHolder)
                return c
            }

            25 -> {
                val a = FirebaseSessionsRegistrar.a(container as ContentHolder)
                return a
            }

            26 -> {
                val b = FirebaseSessionsRegistrar.b(container as ContentHolder)
                return b
            }
        }
        // Reached by any kind not matched above, including kinds created for other interfaces.
        val abt = AbtRegistrar.a(container as ContentHolder)
        return abt
    }

    /**
     * Both branches follow the same guard. They do nothing while CrashShield marks TrackingSwitch
     * as crashing, and they hand any throwable to CrashShield instead of propagating it.
     */
    override fun d(enabled: Boolean) {
        // The flag is the value written to TrackingSwitch.enabled. The crash guard is checked on
        // every call, so once CrashShield marks TrackingSwitch, each later call writes nothing.
        if (enabled) {
            if (!CrashShield.isCrashing(TrackingSwitch::class.java)) {
                try {
                    TrackingSwitch.enabled.set(true)
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(TrackingSwitch::class.java, th)
                }
            }
        } else {
            if (!CrashShield.isCrashing(TrackingSwitch::class.java)) {
                try {
                    TrackingSwitch.enabled.set(false)
                } catch (th2: Throwable) {
                    CrashShield.handleThrowable(TrackingSwitch::class.java, th2)
                }
            }
        }
    }

    /**
     * Failures delivered here have no effect, whatever the kind.
     */
    override fun onFailure(p0: Exception) {
    }

    /**
     * The kind is never read, so every instance handles purchase updates the same way. Each non-OK
     * code logs a message and reports one ErrorType, but only while BillingManager.listener is
     * set.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        // Codes follow the Play Billing BillingResponseCode values: -1 service disconnected, -3
        // service timeout, 0 OK.
        when (billingResult.responseCode) {
            -3, -1 -> {
                // Nothing here reconnects. Like every other error branch, it reports only while a
                // listener is registered.
                BillingManager.log("Initialization error: service disconnected/timeout. Trying to reconnect...")
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.SERVICE_DISCONNECTED)
                }
            }

            0 -> {
                // A null purchase list on OK is ignored.
                if (list != null) {
                    // The loop does not wait for the coroutines it launches. For example, three
                    // purchases launch three coroutines and the loop ends at once.
                    for (purchase in list) {
                        BillingManager.log("purchases --> $purchase")
                        // Each purchase gets a fresh scope, not tied to any lifecycle.
                        // Acknowledgements run independently and finish in no fixed order.
                        CoroutineScope(N_2.b).launch {
                            // acknowledgePurchase runs inside the launched coroutine, so it may
                            // still be running after onPurchasesUpdated has returned.
                            acknowledgePurchase(purchase)
                        }
                    }
                    // This read comes straight after the launches, so acknowledgements may not
                    // have finished when the cached list is touched.
                    if (BillingManager.listener != null) {
                        // initialises the cached purchase list
                        BillingManager.purchases.value
                    }
                }
            }

            1 -> {
                // Codes 1 to 8 share one pattern: a log line with the numeric code appended, then
                // one matching ErrorType.
                BillingManager.log("User pressed back or canceled a dialog. Response code: " + billingResult.responseCode)
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.USER_CANCELED)
                }
            }

            2 -> {
                BillingManager.log("Network connection is down. Response code: " + billingResult.responseCode)
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.SERVICE_UNAVAILABLE)
                }
            }

            3 -> {
                BillingManager.log(
                    "Billing API version is not supported for the type requested. Response code: " + billingResult.responseCode
                )
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.BILLING_UNAVAILABLE)
                }
            }

            4 -> {
                BillingManager.log("Requested product is not available for purchase. Response code: " + billingResult.responseCode)
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.ITEM_UNAVAILABLE)
                }
            }

            5 -> {
                BillingManager.log("Invalid arguments provided to the API. Response code: " + billingResult.responseCode)
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.DEVELOPER_ERROR)
                }
            }

            6 -> {
                BillingManager.log("Fatal error during the API action. Response code: " + billingResult.responseCode)
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.ERROR)
                }
            }

            7 -> {
                // An already-owned item is only reported. Nothing here queries or acknowledges the
                // owned purchase again.
                BillingManager.log("Failure to purchase since item is already owned. Response code: " + billingResult.responseCode)
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.ITEM_ALREADY_OWNED)
                }
            }

            8 -> {
                BillingManager.log("Failure to consume since item is not owned. Response code: " + billingResult.responseCode)
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.ITEM_NOT_OWNED)
                }
            }

            else -> {
                // Unlisted codes, such as -2 (feature not supported), are logged and reported as a
                // generic ERROR.
                BillingManager.log("Initialization error: ")
                // Unlike codes 1 to 8, this log line leaves out the response code, so the code is
                // visible only through the generic report.
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.ERROR)
                }
            }
        }
    }

    /**
     * The listed kinds belong elsewhere. Every kind reaching this method copies insets into the
     * view's padding.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (this.kind) {
            // kind 5: an app role, in the class of the same name in src/main/java
// kind 6: an app role, in the class of the same name in src/main/java

            else -> {
                // getInsets with type mask 7 gives the Insets that are unpacked below in left,
                // top, right, bottom order.
                val systemBars: Insets = insets.getInsets(7)
                // setPadding replaces any earlier padding, so repeated inset dispatches never add
                // up. For example, insets (0, 63, 0, 126) set exactly that padding each time.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // The insets are returned unconsumed, so child views still receive the same
                // values.
                return insets
            }
        }
    }

    /**
     * The task argument is never read. Kind 8 returns 403 and every other kind returns -1.
     */
    override fun then(task: Task<Any>): Any {
        when (kind) {
            8 -> return 403
        }
        return -1
    }

    /**
     * Both kinds complete at once with null; the argument is only type-checked.
     */
    override fun then(o: Any?): Task<Any?> {
        return when (kind) {
            13 -> {
                // The casts take nullable types, so a null argument passes. A value of any other
                // type throws ClassCastException before a Task is created.
                o as SessionData?
                Tasks.forResult<Any?>(null)
            }

            else -> {
                o as SessionSettings?
                Tasks.forResult<Any?>(null)
            }
        }
    }
}
