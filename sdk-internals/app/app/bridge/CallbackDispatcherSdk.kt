// SDK internals (CameraX image readers and futures, canhub cropper result, Facebook on-device model weights,
// Firebase sessions/messaging/Play tasks, InputConnectionCompat content, billing consume) that shared one class with
// the app's app.bridge.CallbackDispatcher: not app code, kept out of the build as they came. The app's roles (inset
// listeners, banner paid event) are in CallbackDispatcher.kt.
package app.bridge

import A.b_2
import A.i_2
import D.O_2
import E.o_2
import M5.I_2
import N.n_2
import N.p_2
import U5.F_2
import U5.G_2
import adactions.NoArgFunction
import ads.AdCloseListener
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.canhub.cropper.CropImageActivity
import com.google.android.datatransport.Transformer
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
// (10 lines of an app role: in the class of the same name in src/main/java)
import com.lutech.ads.billing.model.ErrorType
import errors.ErrorReporter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.ScheduledFuture
import org.json.JSONObject
import revenue.AdRevenueTracker

/**
 * Shared callback object: [kind] selects which behaviour a callback runs and
 * [target] holds the object that behaviour acts on.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcherSdk(
    val target: Any,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>,
    OnApplyWindowInsetsListener,
    ImageReaderProxy.OnImageAvailableListener,
    ActivityResultCallback<ActivityResult>,
    Continuation<Bundle, String>,
    OnCompleteListener<Any?>,
    OnPaidEventListener,
    SuccessContinuation<Q5.f_2, Q5.g_2>,
    AdCloseListener,
    R2.h_2,
    Transformer<F_2, ByteArray> {
    /**
     * The returned string only labels the future for debugging. Each kind stores the completer on
     * a different target type.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (kind) {
            0 -> {
                val listener = target as i_2
                listener.c = completer
                "RequestCompleteListener[$listener]"
            }
            16 -> {
                val future = target as n_2
                future.p = completer
                "SettableFuture hashCode: " + future.hashCode()
            }
            else -> {
                (target as p_2).k = completer
                "SurfaceOutputImpl close future complete"
            }
        }

    override fun onActivityResult(result: ActivityResult) {
        val owner = target as E.k_2
        val resultCode = result.resultCode
        val holder = owner.b as b_2
        // -1 is RESULT_OK. Any other code, or an OK result with no URI, finishes the activity as
        // cancelled (0).
        if (resultCode == -1) {
            var data: Uri? = result.data?.data
            // When the result intent carries no URI, fall back to the one stored on the owner.
            if (data == null) {
                data = owner.a as Uri?
            }
            val activity = holder.b as CropImageActivity
            if (data == null) {
                activity.setResult(0)
                activity.finish()
            } else {
                activity.g = data
                activity.i?.setImageUriAsync(data)
            }
        } else {
            val activity = holder.b as CropImageActivity
            activity.setResult(0)
            activity.finish()
        }
    }

    override fun apply(value: F_2): ByteArray {
        val json = G_2.b.g(value)
        Log.d("EventGDTLogger", "Session Event: $json")
        // The JSON form of the event is sent as UTF-8 bytes.
        return json.toByteArray(Charsets.UTF_8)
    }

    /**
     * The file holds a 4-byte little-endian header length, a JSON object of tensor shapes, then
     * each tensor's floats in sorted key order. For example, header 20 puts the first tensor at
     * byte 24, and a shape [2, 3] takes 6 floats, or 24 bytes, ending at byte 48.
     */
    override fun b(file: File) {
        val tasks = target as List<S2.d_2>

        // Weights file: 4-byte little-endian header length, a JSON object of tensor shapes,
        // then the little-endian float data of each tensor in sorted key order.
        val weights: HashMap<String, S2.a_2>? =
            run parse@{
                // While b3.a_2.b reports true for S2.g_2, parsing is skipped and nothing below
                // runs.
                if (b3.a_2.b(S2.g_2::class.java)) {
                    return@parse null
                }
                try {
                    val stream: InputStream = FileInputStream(file)
                    // available() is taken as the file length. Every later bounds check compares
                    // against this count, not the real size on disk.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // A file shorter than the 4-byte header, or shorter than the header plus its
                    // JSON, yields no weights and so no model.
                    if (available < 4) {
                        return@parse null
                    }
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.getInt()
                    var offset = jsonLength + 4
                    if (available < offset) {
                        return@parse null
                    }
                    val shapes = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                    val names = shapes.names()
                    val count = names.length()
                    val keys = arrayOfNulls<String>(count)
                    for (i in 0 until count) {
                        keys[i] = names.getString(i)
                    }
                    // The tensor data is laid out by sorted name, so the keys must be sorted
                    // before offsets are walked. A single key needs no sorting.
                    if (count > 1) {
                        Arrays.sort(keys)
                    }
                    val result = HashMap<String, S2.a_2>()
                    for (key in keys) {
                        if (key == null) {
                            continue
                        }
                        val shapeArray = shapes.getJSONArray(key)
                        val dimensions = shapeArray.length()
                        val shape = IntArray(dimensions)
                        var size = 1
                        for (i in 0 until dimensions) {
                            shape[i] = shapeArray.getInt(i)
                            size *= shape[i]
                        }
                        // Each element is a 4-byte float. A tensor reaching past the bytes read
                        // rejects the whole file, not just that tensor.
                        val byteCount = size * 4
                        val end = offset + byteCount
                        if (end > available) {
                            return@parse null
                        }
                        val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        val weight = S2.a_2(shape)
                        buffer.asFloatBuffer().get(weight.c, 0, size)
                        result[key] = weight
                        offset = end
                    }
                    result
                } catch (e: Exception) {
                    null
                } catch (e: Throwable) {
                    b3.a_2.a(S2.g_2::class.java, e)
                    null
                }
            }

        val renamed: HashMap<String, S2.a_2>? =
            if (weights != null) {
                run rename@{
                    val result = HashMap<String, S2.a_2>()
                    val mapping: Map<String, String>? =
                        if (!b3.a_2.b(S2.b_2::class.java)) {
                            try {
                                S2.b_2.m
                            } catch (e: Throwable) {
                                b3.a_2.a(S2.b_2::class.java, e)
                                null
                            }
                        } else {
                            null
                        }
                    // A name found in the mapping is replaced by its mapped value, and other names
                    // are kept. A mapped value of null makes the whole rename produce null, so no
                    // model is built.
                    for ((name, weight) in weights) {
                        val key: String =
                            if (mapping!!.containsKey(name)) {
                                mapping[name] ?: return@rename null
                            } else {
                                name
                            }
                        result[key] = weight
                    }
                    result
                }
            } else {
                null
            }

        val model: S2.b_2? =
            if (renamed != null) {
                // A model that fails to construct is dropped, and no task is processed.
                try {
                    S2.b_2(renamed)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

        if (model != null) {
            for (task in tasks) {
                // Each task's rule file is named from task.a and task.d. For example, a = "x" and
                // d = "1" gives "x_1_rule".
                val ruleFileName = "${task.a}_${task.d}_rule"
                val callback = C.e_2(16, task, model)
                val ruleSaveFile = File(S2.g_2.b(), ruleFileName)

                val ruleDownloadUrl = task.c
                // Download only when a URL exists and the file is missing; the download then
                // invokes the callback. Otherwise the callback gets the file straight away, even
                // if it does not exist.
                if (ruleDownloadUrl != null && !ruleSaveFile.exists()) {
                    R2.i_2(ruleDownloadUrl, ruleSaveFile, callback).execute()
                    continue
                }
                callback.b(ruleSaveFile)
            }
        }
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            3 -> {
                val reader = target as O_2
                // The counter is raised under the reader's lock before the image is handed on.
                synchronized(reader.a) { reader.c++ }
                reader.g(imageReader)
            }
            4 -> {
                val node = target as E.k_2
                try {
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        node.F(image)
                    } else {
                        val request = node.b as o_2?
                        if (request != null) {
                            val error = D.G_2("Failed to acquire latest image", null)
                            node.K(E.e_2(request.a, error))
                        }
                    }
                } catch (e: IllegalStateException) {
                    val request = node.b as o_2?
                    if (request != null) {
                        val error = D.G_2("Failed to acquire latest image", e)
                        node.K(E.e_2(request.a, error))
                    }
                }
            }
            else -> {
                val writer = target as U.a_2
                synchronized(writer.a) {
                    // Once writer.d is set, new images are left in the reader.
                    if (!writer.d) {
                        val imageProxy = imageReader.acquireNextImage()
                        if (imageProxy != null) {
                            val image = imageProxy.image
                            if (image != null) {
                                // -1 means no timestamp has been set. Only a set timestamp
                                // overrides the image's own, and only when writer.g is true.
                                if (writer.g && writer.h != -1L) {
                                    image.timestamp = writer.h
                                }
                                writer.b.queueInputImage(image)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes content committed by an input method to the view as a receive-content request.
     */
    fun receiveContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        bundle: Bundle?,
    ): Boolean {
        val view = target as View
        val sdk = Build.VERSION.SDK_INT

        var extras = bundle
        if (sdk >= 25) {
            // Bit 1 is the flag that grants read permission on the content URI. The permission
            // must be requested before the view reads the content, and if the request fails the
            // content is refused.
            val supportsRequest = (flags and 1) != 0
            if (supportsRequest) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                val contentInfo = inputContentInfo.unwrap() as Parcelable?
                extras = if (extras == null) Bundle() else Bundle(extras)
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
            }
        }

        val clipData = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))

        val payload =
            ContentInfoCompat
                .Builder(clipData, 2)
                .setLinkUri(inputContentInfo.linkUri)
                .setExtras(extras)
                .build()

        // performReceiveContent returns whatever the view did not consume. Null means everything
        // was taken.
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    fun onConsumeResponse(
        result: BillingResult,
        unused: String,
    ) {
        // 0 is the billing OK response code.
        if (result.responseCode == 0) {
            BillingManager.log("Purchase consumed")
        } else {
            BillingManager.log("Failed to consume purchase: " + result.debugMessage + " (code: " + result.responseCode + ")")
            // Consume failures are reported only while a billing listener is registered.
            if (BillingManager.listener != null) {
                ErrorReporter.report(ErrorType.CONSUME_ERROR)
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val owner = target
        return when (kind) {
            // kind 2: an app role, in the class of the same name in src/main/java
            // kind 5: an app role, in the class of the same name in src/main/java
            // kind 7: an app role, in the class of the same name in src/main/java
            // kind 9: an app role, in the class of the same name in src/main/java
            // kind 10: an app role, in the class of the same name in src/main/java
            // kind 15: an app role, in the class of the same name in src/main/java
            // kind 19: an app role, in the class of the same name in src/main/java
            // kind 25: an app role, in the class of the same name in src/main/java
            // kind 26: an app role, in the class of the same name in src/main/java
            // (12 lines of an app role: in the class of the same name in src/main/java)
    override fun onAdClosed() {
        ((target as NoArgFunction).action as Function0<*>).invoke()
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            12 -> {
                M5.G_2.a(target as Intent)
            }
            13 -> {
                (target as I_2).b.trySetResult(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val activity = target as i.g_2
        // valueMicros is in millionths of the currency unit.
        AdRevenueTracker.trackRevenue(value.valueMicros, value.currencyCode)
        AdRevenueTracker.logPaidEvent(activity, value, "banner")
    }

    override fun then(task: Task<Bundle>): String {
        // getResult with IOException rethrows that exception type unwrapped, so callers see it
        // directly.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // A registration id wins, then "unregistered". Only when both are absent is the error
        // field read. "RST" maps to INSTANCE_ID_RESET, and any other error text is thrown as is.
        return result.getString("registration_id")
            ?: result.getString("unregistered")
            ?: run {
                val error = result.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // A bundle with neither a result nor an error is logged with a stack trace and
                // treated as service unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
    }

    /**
     * The incoming value is ignored. The task always completes with the target.
     */
    override fun then(value: Q5.f_2): Task<Q5.g_2> = Tasks.forResult(target as Q5.g_2)
}
