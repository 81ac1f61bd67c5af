// SDK internals (CameraX frames, Crashlytics HTTP, ML Kit logging, Glide encoders, view-model store) that were
// merged into TranslatorHelper: not app code, kept out of the build. The app's sound role is TranslatorHelper.kt.
package app.store.dao

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.Choreographer
import android.widget.Toast

import androidx.lifecycle.X_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.m_2
import androidx.lifecycle.x_2

import appcontext.AppContext

import bytes.ByteBufferInputStream
import bytes.ByteBuffers

import camera.CameraImage
import camera.buffer.RemoveCallback
import camera.futures.ResultCallback
import camera.impl.AeState
import camera.impl.AfState
import camera.impl.AwbState
import camera.impl.CameraInfoHandle
import camera.impl.CaptureCallback
import camera.internal.CaptureResultInfo
import camera.view.StreamStateObserver

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.internal.mlkit_translate.zzoa
import com.google.android.gms.internal.mlkit_translate.zzoo
import com.google.android.gms.internal.mlkit_translate.zzop
import com.google.android.gms.internal.mlkit_translate.zzoq
import com.google.android.gms.internal.mlkit_translate.zzor
import com.google.android.gms.internal.mlkit_translate.zzsb
import com.google.android.gms.internal.mlkit_translate.zzsc
import com.google.android.gms.internal.mlkit_translate.zzte
import com.google.android.gms.internal.mlkit_translate.zztv
import com.google.android.gms.internal.mlkit_translate.zzuy
import com.google.android.gms.internal.mlkit_translate.zzvd

import crashlytics.ThreadChecks

import encoders.EncodingException
import encoders.ObjectEncoder
import encoders.proto.ProtoEncoderContext

import framecallbacks.FrameTickCallback
import frames.FrameObserver

import imagedecode.ImageDataReader
import imageheader.HeaderParser
import imageheaderutil.HeaderParserUtils

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import javax.net.ssl.HttpsURLConnection

import kotlin.reflect.KClass

import mlkit.CodedException

import net.HttpResponse

import pool.BytePool

import text.StringConcat

import viewmodel.Extras
import viewmodel.MutableExtras
import viewmodelkey.ViewModelKey

/**
 * Each constructor fills first, second and extra with different types, and each method casts them
 * to the types one constructor set; calling a method on an instance built by another constructor
 * throws ClassCastException or NullPointerException.
 */
class TranslatorHelperSdk : ResultCallback<Void?>, ImageDataReader {
    // (10 lines of an app role: in the class of the same name in src/main/java)
    /**
     * Must run off the main thread. first is the base URL, second the query parameters and extra
     * the request headers; the body is read as UTF-8 in 8192-char chunks.
     */
    @Throws(IOException::class)
    fun fetchUrl(): HttpResponse {
        // The check runs before the try block opens anything. If it throws, no connection or
        // stream exists yet and the finally block is never entered.
        ThreadChecks.checkBackgroundThread()
        var result: String? = null
        // The stream and connection start as null outside the try, so the finally block closes
        // only what was actually opened. A failure while building the URL leaves both null.
        var inputStream: InputStream? = null
        var urlConnection: HttpsURLConnection? = null
        try {
            val className =
                buildUrlWithParams(this.first as String, this.second as Map<String, String?>)
            val str = "GET Request URL: ${className}"
            // The full URL, parameters included, is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", str, null)
            }
            val url = URL(className)
            // The cast needs an https URL. A base URL with the http scheme yields a connection
            // that is not an HttpsURLConnection, and the cast throws ClassCastException.
            urlConnection = url.openConnection() as HttpsURLConnection
            // Both timeouts are 10,000 ms.
            urlConnection.readTimeout = 10000
            urlConnection.connectTimeout = 10000
            urlConnection.requestMethod = "GET"

            // extra must be a HashMap from header name to value. addRequestProperty appends, so a
            // name already set on the connection gains a second value instead of being replaced.
            for ((key, value) in this.extra as HashMap<String, String>) {
                urlConnection.addRequestProperty(key, value)
            }
            urlConnection.connect()
            // The status code is captured before the body is read, so the returned HttpResponse
            // carries the code even when its body ends up null.
            val responseCode = urlConnection.responseCode
            // HttpsURLConnection throws IOException from getInputStream for error status codes, so
            // those reach the caller as an exception instead of an HttpResponse.
            inputStream = urlConnection.inputStream
            // If no stream comes back, body stays null while code is still filled in.
            if (inputStream != null) {
                val reader: Reader = BufferedReader(
                    InputStreamReader(
                        inputStream,
                        "UTF-8"
                    )
                )
                val buffer = CharArray(8192)
                val stringBuilder = StringBuilder()

                while (true) {

                    // Each read returns at most 8192 chars, and -1 at the end of the stream. A
                    // 20,000-char body, for example, arrives in reads of 8192, 8192 and 3616
                    // before the -1 ends the loop.
                    var n = reader.read(buffer)
                    if (n == -1) break
                    stringBuilder.append(buffer, 0, n)
                }
                result = stringBuilder.toString()
            }
            val g = HttpResponse()
            g.code = responseCode
            g.body = result
            return g
        } finally {
            // The stream is closed before the connection is disconnected, both on the normal
            // return and on any exception.
            inputStream?.close()
            urlConnection?.disconnect()
        }
    }

    /**
     * A frame is kept only when focus is locked or passively focused and both exposure and white
     * balance have converged; every other frame is closed at once.
     */
    fun processFrame(j: CameraImage) {
        val b = j.imageMetadata()
        // Metadata that is not a CaptureResultInfo throws NullPointerException here.
        val s = (if (b is CaptureResultInfo) b.captureResult else null)!!
        // The checks run in the order AF, AE, AWB and stop at the first that fails.
        // PASSIVE_FOCUSED with AE and AWB both CONVERGED is kept, while LOCKED_FOCUSED with AE not
        // converged is closed without AWB being read.
        val f = s.afState()
        if (f == AfState.LOCKED_FOCUSED || f == AfState.PASSIVE_FOCUSED) {
            val s2 = s.aeState()
            if (s2 == AeState.CONVERGED) {
                val r = s.awbState()
                if (r == AwbState.CONVERGED) {
                    // A kept frame is handed to the pool and not closed here; the return skips the
                    // close below.
                    this.addToPool(j)
                    return
                }
            }
        }
        val removeCallback = (this.extra as RemoveCallback)
        // A rejected frame is released at once, so only frames that pass all three checks stay
        // open.
        j.close()
    }

    // Keeps the newest frames first; once three are held, the oldest is taken out and closed.
    @Throws(Exception::class)
    fun addToPool(o: Any?) {
        var o2: Any? = null
        // Queue changes are guarded by the monitor on second; takeLast takes the same monitor
        // again, which the reentrant lock allows.
        synchronized(this.second!!) {
            // New frames go in at the head and the oldest sits at the tail, so eviction takes the
            // tail. Holding [C, B, A] and adding D removes A and leaves [D, C, B], so this method
            // never lets the queue grow past three.
            if ((this.first as ArrayDeque<Any?>).size >= 3) {
                o2 = this.takeLast()
            }
            (this.first as ArrayDeque<Any?>).addFirst(o)
        }
        // The evicted frame is closed after the lock is released, and only when extra is non-null.
        if ((this.extra as RemoveCallback?) != null && o2 != null) {
            (o2 as CameraImage).close()
        }
    }

    /**
     * ArrayDeque.removeLast throws NoSuchElementException on an empty queue.
     */
    fun takeLast(): Any? {
        synchronized(this.second!!) {
            // Because addToPool inserts at the head, removing from the tail returns the oldest
            // frame still held.
            return (this.first as ArrayDeque<Any?>).removeLast()
        }
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        var thisP = this.first as ByteBuffer
        // Rewinding before the parsers run means a buffer left partly read by an earlier call is
        // still read from its start.
        val parcelFileDescriptor = ByteBuffers.rewind(thisP)
        val d1 = this.second as List<HeaderParser>
        return HeaderParserUtils.getType(d1, parcelFileDescriptor)
    }

    @Throws(IOException::class)
    override fun getOrientation(): Int {
        // -1 means no orientation was found, both when the buffer is null and when no parser
        // reports one; the first parser with another value wins.
        var result = -1
        val buffer = ByteBuffers.rewind(this.first as ByteBuffer)
        // The pool may be null; it is passed unchanged to every parser.
        val pool = this.extra as BytePool?
        if (buffer == null) {
            return result
        }
        val parsers = this.second as List<HeaderParser>
        var i = 0
        val len = parsers.size
        while (i < len) {
            val parser = parsers[i]
            val orientation = try {
                parser.getOrientation(buffer, pool)
            } finally {
                // The buffer is rewound after every parser, even one that throws, so the next
                // parser reads from the start.
                ByteBuffers.rewind(buffer)
            }
            // Parsers are asked in list order and the loop stops at the first result other than
            // -1. With parsers returning -1 and then 90, the result is 90, and any later parser is
            // never asked.
            if (orientation != -1) return orientation
            i++
        }
        return result
    }

    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        var byteBuffer = this.first as ByteBuffer
        // Rewinding first makes decoding read the whole buffer from its start.
        val parcelFileDescriptor = ByteBuffers.rewind(byteBuffer)
        var inputStream = ByteBufferInputStream(parcelFileDescriptor)
        // BitmapFactory.decodeStream returns null when the data cannot be decoded, so callers must
        // handle a null Bitmap. A null options gives default decoding.
        return BitmapFactory.decodeStream(inputStream, null, options)
    }

    override fun reset() {

    }

    constructor() {
        this.first = Collections.emptyList<Any>()
        this.second = Collections.emptyList<Any>()
    }

    @Throws(IOException::class)
    fun encodeObject(o: Any?, outputStream: ByteArrayOutputStream) {
        val b = this.first as Map<Class<*>, *>
        // first must be a map from class to encoder; it is used both for the lookup below and
        // inside the context. The context is built before the null check, so it is created even
        // when nothing is written.
        val f = ProtoEncoderContext(
            outputStream,
            b,
            this.second as Map<*, *>,
            this.extra as ObjectEncoder<*>
        )
        // A null object writes nothing and does not throw.
        if (o == null) {
            return
        }
        // The encoder is looked up by exact runtime class, so a subclass does not match an encoder
        // registered for its superclass.
        val z = b[o.javaClass] as ObjectEncoder<Any>?
        if (z != null) {
            z.encode(o, f)
            return
        }
        throw EncodingException("No encoder for " + o.javaClass.toString())
    }

    constructor(i: Int) {}

    constructor(lifecycleRef: FrameObserver) {
        first = lifecycleRef
        second = Choreographer.getInstance()
        // first and second are assigned before this is passed to FrameTickCallback, so both
        // already hold their values when the callback is created.
        this.extra = FrameTickCallback(this)
    }

    /**
     * This constructor sets the three fields that getOrCreateViewModel reads: the store in first,
     * the factory in second and the base extras in extra.
     */
    constructor(store: h0_2, factory: g0_2, extras: Extras) {
        this.first = store
        this.second = factory
        this.extra = extras
    }

    fun <T : d0_2> getOrCreateViewModel(key: String, modelClass: KClass<T>): T {
        val hashMapOfshared = (this.first as h0_2).a
        val nullableShared = hashMapOfshared[key] as d0_2?
        val isShared = modelClass.isInstance(nullableShared)
        val factory = this.second as g0_2
        // An existing instance is reused only when it is an instance of modelClass; before it is
        // returned, X_2.a runs with the factory's e and d, and only when the factory is an a0_2
        // and d is non-null.
        if (isShared) {
            if (factory is a0_2) {
                val lifecycle = factory.d
                if (lifecycle != null) {
                    X_2.a(nullableShared!!, factory.e!!, lifecycle)
                }
            }
            return nullableShared as T
        }
        val extras = MutableExtras(this.extra as Extras)
        // Under ViewModelKey.KEY, the key reaches factory methods c and a along with the other
        // extras. Method b takes only the class, so it never sees the key or the extras.
        extras.map[ViewModelKey.KEY] = key
        // Factory methods are tried in the order c, a, b; an AbstractMethodError from a factory
        // that lacks the newer method drops to the next, older overload.
        val cast: d0_2 = try {
            factory.c(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.a(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.b(modelClass.java)
            }
        }

        // A different-class instance stored under the same key is replaced here, and the replaced
        // one has b() called on it.
        val prevViewModel = hashMapOfshared.put(key, cast)
        prevViewModel?.b()

        return cast as T
    }

    fun logEvent(eventBuilder: zzsb, eventType: zzoq) {
        val entryBuilder = zzor()
        // Every entry sent through logEvent is marked TYPE_THICK, whatever the caller. first must
        // be a zzuy, or the send throws ClassCastException.
        entryBuilder.zze(zzoo.TYPE_THICK)
        entryBuilder.zzj(eventBuilder.zzj())
        (this.first as zzuy).zzd(zzvd.zzf(entryBuilder), eventType)
    }

    fun logLoadTime(l: Long, exc: Exception?) {
        // l must come from SystemClock.elapsedRealtime; a start at 5000 read at 5320 records 320
        // ms.
        val elapsedRealtime = SystemClock.elapsedRealtime() - l
        // The same elapsed value goes both to zztv under the name "translate-load" and to the load
        // log.
        zztv.zzd("translate-load").zzb(elapsedRealtime)
        var loadLog = zzoa()
        loadLog.zza(elapsedRealtime)
        if (exc != null) {
            loadLog.zzb(zzop.UNKNOWN_ERROR)
        }
        val eventBuilder = zzsb()
        eventBuilder.zze((this.extra as zzte))
        eventBuilder.zzb(loadLog.zzd())
        if (exc != null) {
            // An error code is attached only when the exception's cause is a CodedException; any
            // other exception is logged only as UNKNOWN_ERROR.
            if (exc.cause is CodedException) {
                eventBuilder.zzd((exc.cause as CodedException).errorCode)
            }
        }
        // Load events always go out as ON_DEVICE_TRANSLATOR_LOAD, whether or not exc is set.
        logEvent(eventBuilder, zzoq.ON_DEVICE_TRANSLATOR_LOAD)
    }

    fun logModelEvent(modelInfo: zzsc, eventType: zzoq) {
        val eventBuilder = zzsb()
        // Like logLoadTime, this reads extra as a zzte, so both need an instance whose extra holds
        // one.
        eventBuilder.zze((this.extra as zzte))
        eventBuilder.zzg(modelInfo)
        logEvent(eventBuilder, eventType)
    }

    fun postLifecycleEvent(m: m_2) {
        // The pending runnable is run directly before being replaced; the new one goes to the
        // front of the handler queue, ahead of messages already waiting.
        val x2 = this.extra as c0_2?
        x2?.run()
        // On the first call extra is null, so nothing runs before the first runnable is stored.
        this.extra = c0_2((this.first as x_2), m)
        ((this.second as Handler).postAtFrontOfQueue((this.extra as Runnable?)!!))

    }

    /**
     * Every registered capture callback is removed from the camera handle, then the list is
     * emptied so none is removed twice.
     */
    override fun onFailure(o: Throwable) {
        (this.extra as StreamStateObserver).flowFuture = null

        // first must be a mutable list of capture callbacks, and second a CameraInfoHandle. An
        // empty list skips the loop and leaves second unread.
        val callbacks = this.first as MutableList<CaptureCallback>
        if (!callbacks.isEmpty()) {
            for (callback in callbacks) {
                (this.second as CameraInfoHandle).removeSessionCaptureCallback(callback)
            }
            callbacks.clear()
        }
    }

    /**
     * Success clears only the future; registered capture callbacks stay in place.
     */
    override fun onSuccess(o: Void?) {
        (this.extra as StreamStateObserver).flowFuture = null
    }

    companion object {
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildUrlWithParams(str: String, map: Map<String, String?>): String {
            val stringBuilder = StringBuilder()
            val iterator = map.entries.iterator()
            // The map must hold at least one entry, since next() on an empty iterator throws
            // NoSuchElementException. Keys go in unencoded and values are URL-encoded as UTF-8,
            // with a null value giving an empty value.
            val next = iterator.next()
            stringBuilder.append(next.key)
            stringBuilder.append("=")

            var param = if (next.value != null)
                // For example, key q with value "a b&c" appends "q=a+b%26c", because URLEncoder
                // turns a space into + and escapes &.
                URLEncoder.encode(next.value, "UTF-8")
            else
                ""
            stringBuilder.append(param)

            // Every later entry is preceded by &, so {a=1, b=2} becomes "a=1&b=2", in the map's
            // iteration order.
            while (iterator.hasNext()) {
                val next2 = iterator.next()
                stringBuilder.append("&")
                stringBuilder.append(next2.key)
                stringBuilder.append("=")

                var param2 = if (next2.value != null)
                    URLEncoder.encode(next2.value, "UTF-8")
                else
                    ""
                stringBuilder.append(param2)
            }

            val paramString = stringBuilder.toString()
            if (paramString.isEmpty()) {
                return str
            }
            if (str.contains("?")) {
                return StringConcat.concatPair(
                    str,
                    if (!str.endsWith(suffix = "&")) "&" + paramString else paramString
                )
            }
            return StringConcat.concatTriple(str, "?", paramString)
        }

    }
}
