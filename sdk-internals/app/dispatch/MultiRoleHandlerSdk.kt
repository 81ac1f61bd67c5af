// Out of the build: the original multi-role MultiRoleHandler with its SDK roles (Firebase component registrars, Crashlytics report JSON readers and settings failure log, Remote Config rollout reader, CameraX capture-result checks); the window-insets kinds stay in src/main/java.
package app.dispatch

import A0.OnApplyWindowInsetsListener
import A0.WindowInsetsCompat
import F.J_2
import android.hardware.camera2.TotalCaptureResult
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.database.DatabaseRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.mbridge.msdk.foundation.entity.o_2
import d5.c_2
import d5.d_2
import app.dispatch.l_2
import java.io.IOException
import java.nio.charset.Charset
import m5.F_2
import m5.I_2
import m5.P0_2
import m5.U_2
import m5.X_2
import m5.f0_2
import m5.h0_2
import n1.p_2
import n1.q_2
import n1.r_2
import Q3.f_2
import s.a_2
import w.M_2
import w.O_2

// One instance plays a single callback role; [kind] selects which one.
class MultiRoleHandlerSdk(@JvmField val kind: Int) : d_2, OnApplyWindowInsetsListener, OnFailureListener, q_2, f_2, a_2 {
    /**
     * Only kinds 0 and 19 have their own case in create. Every other kind, including those used
     * for insets or JSON reading, ends in TransportRegistrar.c.
     */
    override fun create(c: c_2): Any? = when (kind) {
        // Kind 0 ignores c and returns l_2.INSTANCE, so every call hands back the same object.
        0 -> {
            val executors = ExecutorsRegistrar.a
            l_2.INSTANCE
        }
        // Kind 19 and the default both cast c to E.k_2, so any other type throws
        // ClassCastException.
        19 -> DatabaseRegistrar.a(c as E.k_2)
        else -> TransportRegistrar.c(c as E.k_2)
    }
    /**
     * No branch builds new insets. Only the view's padding changes, and the insets go back to the
     * caller unchanged except for kind 17's CONSUMED case.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            1 -> {
                // Kinds 1, 3, 15 and any unlisted kind copy all four sides of f(7) into padding
                // and return the insets as received.
                val bounds = insets.a.f(7)
                // If f(7) gives left 0, top 63, right 0 and bottom 126, the padding becomes (0,
                // 63, 0, 126), replacing whatever padding the view had.
                view.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom)
                insets
            }
            3 -> {
                val bounds = insets.a.f(7)
                view.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom)
                insets
            }
            15 -> {
                val bounds = insets.a.f(7)
                view.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom)
                insets
            }
            16 -> {
                val bounds = insets.a.f(7)
                // Kind 16 keeps the view's own left, top and right padding and takes only the
                // bottom from the insets.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bounds.bottom)
                // With the same bounds and an existing padding of (16, 8, 16, 0), kind 16 leaves
                // (16, 8, 16, 126).
                insets
            }
            17 -> {
                // Kind 17 sets no padding. It passes the insets through when e() is non-null and
                // otherwise returns CONSUMED.
                if (insets.a.e() != null) insets else WindowInsetsCompat.CONSUMED
            }
            else -> {
                val bounds = insets.a.f(7)
                view.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom)
                insets
            }
        }
    }
    /**
     * onFailure ignores kind. Every instance logs the same message with the exception attached and
     * returns without rethrowing.
     */
    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }
    /**
     * Kinds 4 to 7 each map to one member of target. Any other kind calls d().
     */
    override fun a(target: p_2, arg: r_2) = when (kind) {
        // Kinds 4, 5 and 6 forward arg. Kind 7 and the default call target without it, so arg is
        // dropped.
        4 -> target.g(arg)
        5 -> target.e(arg)
        6 -> target.f(arg)
        7 -> target.a()
        else -> target.d()
    }
    /**
     * Apart from kind 24, every branch casts o to a nullable type. A null o passes those casts,
     * and a non-null o of another type throws ClassCastException.
     */
    override fun apply(o: Any?): Any? = when (kind) {
        // UTF-8 encodes a character such as é as two bytes, so the returned array can be longer
        // than the serialized string.
        18 -> {
            // The report is serialized by n5.a_2.a.g and returned as UTF-8 bytes.
            val report = o as P0_2?
            n5.a_2.a.g(report).toByteArray(Charset.forName("UTF-8"))
        }
        // Kind 21 returns true for any input, including null.
        21 -> {
            val v = o as Void?
            true
        }
        // Kind 22 returns null for any o that passes the cast.
        22 -> {
            val result = o as TotalCaptureResult?
            null
        }
        // A null o fails this cast, unlike the other branches, which accept null. The result is
        // true only if some element equals Boolean true.
        24 -> {
            (o as List<*>).contains(true)
        }
        26 -> {
            val result = o as TotalCaptureResult?
            val value = M_2.g
            false
        }
        else -> {
            val result = o as TotalCaptureResult?
            val marker = O_2.h
            false
        }
    }
    /**
     * The kind only chooses the Boolean passed to J_2.f, and J_2.f's answer is returned unchanged.
     * The result must be non-null, unlike apply's input.
     */
    fun matchesCaptureResult(result: TotalCaptureResult): Boolean = when (kind) {
        // Kinds 23 and 25 call J_2.f with false. Every other kind passes true.
        23 -> J_2.f(result, false)
        25 -> J_2.f(result, false)
        else -> J_2.f(result, true)
    }
    /**
     * IOException from the reader propagates to the caller. Missing required fields surface as
     * IllegalStateException, and each required string read carries its own NullPointerException
     * message naming the field.
     */
    @Throws(IOException::class)
    fun readFromJson(reader: JsonReader): Any? = when (kind) {
        // Kind 9 reads one flat object with three required string fields. The variable path holds
        // arch and uuid holds buildId.
        9 -> {
            var name: String? = null
            var path: String? = null
            var uuid: String? = null
            // beginObject throws if the next token is not an object, before any field is read.
            reader.beginObject()
            // Unknown keys are skipped, so extra fields in the input do not break parsing.
            while (reader.hasNext()) {
                // A key repeated in the input overwrites the earlier value, so the last occurrence
                // wins.
                when (reader.nextName()) {
                    "libraryName" -> name = reader.nextString() ?: throw NullPointerException("Null libraryName")
                    "arch" -> path = reader.nextString() ?: throw NullPointerException("Null arch")
                    "buildId" -> uuid = reader.nextString() ?: throw NullPointerException("Null buildId")
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Each absent field adds a leading space, in the order arch, libraryName, buildId,
            // which differs from the key order. With arch and buildId missing, the builder holds "
            // arch buildId".
            if (path == null || name == null || uuid == null) {
                val missing = StringBuilder()
                if (path == null) missing.append(" arch")
                if (name == null) missing.append(" libraryName")
                if (uuid == null) missing.append(" buildId")
                // The check runs only after endObject, so the reader has consumed the whole object
                // even when the read fails.
                throw IllegalStateException(o_2.f(missing, "Missing required properties:"))
            }
            // F_2 receives arch, libraryName and buildId in that order, since path holds arch and
            // uuid holds buildId.
            F_2(path, name, uuid)
        }
        // Kind 10 needs both filename and contents. With both absent, the missing list reads "
        // filename contents".
        10 -> {
            var name: String? = null
            var payload: ByteArray? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // contents is Base64 text and is stored as the decoded bytes, not as the string.
                when (reader.nextName()) {
                    "filename" -> name = reader.nextString() ?: throw NullPointerException("Null filename")
                    "contents" -> payload = Base64.decode(reader.nextString(), 2) ?: throw NullPointerException("Null contents")
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            if (name == null || payload == null) {
                val missing = StringBuilder()
                if (name == null) missing.append(" filename")
                if (payload == null) missing.append(" contents")
                throw IllegalStateException(o_2.f(missing, "Missing required properties:"))
            }
            // I_2 receives the decoded bytes, so a contents value of "aGk=" arrives as the two
            // bytes of "hi".
            I_2(name, payload)
        }
        11 -> {
            // Kind 11 fills a mutable f0_2 field by field as keys arrive. This branch itself
            // checks only the nested rolloutVariant ids, and the other fields are left to the
            // final assignment.a() call.
            val assignment = f0_2()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "parameterKey" -> assignment.b = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                    "templateVersion" -> {
                        assignment.d = reader.nextLong()
                        // Sets bit 1 of e next to the primitive d, so the bit marks that
                        // templateVersion was present even when the value read is zero.
                        assignment.e = (assignment.e.toInt() or 1).toByte()
                    }
                    "rolloutVariant" -> {
                        // The ids are reset for each rolloutVariant object, so a repeated
                        // rolloutVariant replaces assignment.a with the later pair.
                        var rolloutId: String? = null
                        var variantId: String? = null
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                "rolloutId" -> rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                                "variantId" -> variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        // The nested rolloutVariant object must carry both ids. Otherwise the
                        // whole read fails before assignment.a is set.
                        if (rolloutId == null || variantId == null) {
                            val missing = StringBuilder()
                            if (rolloutId == null) missing.append(" rolloutId")
                            if (variantId == null) missing.append(" variantId")
                            throw IllegalStateException(o_2.f(missing, "Missing required properties:"))
                        }
                        assignment.a = h0_2(rolloutId, variantId)
                    }
                    "parameterValue" -> assignment.c = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            assignment.a()
        }
        // Kind 12 requires name, importance and frames and builds X_2 from them in that order.
        12 -> {
            var name: String? = null
            var importance: Int? = null
            // Each frame is read by a MultiRoleHandlerSdk of kind 14, which no branch of readFromJson
            // matches, so frames go through the default n5.a_2.a reader.
            var frames: List<*>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                    "importance" -> importance = reader.nextInt()
                    "frames" -> frames = n5.a_2.d(reader, MultiRoleHandlerSdk(14))
                        ?: throw NullPointerException("Null frames")
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // importance is checked for null, not for its value, so an importance of 0 still
            // counts as present.
            if (importance != null && name != null && frames != null) {
                X_2(name, importance, frames)
            } else {
                // With name present but importance and frames absent, the list reads " importance
                // frames". It keeps the order name, importance, frames whatever order the keys
                // arrived in.
                val missing = StringBuilder()
                if (name == null) missing.append(" name")
                if (importance == null) missing.append(" importance")
                if (frames == null) missing.append(" frames")
                throw IllegalStateException(o_2.f(missing, "Missing required properties:"))
            }
        }
        // Kind 13 needs baseAddress, size and name. Both numbers are read with nextLong.
        13 -> {
            // baseAddress and size are nullable Longs, so a 0 read from input still counts as
            // present and only absence leaves them null.
            var baseAddress: Long? = null
            var size: Long? = null
            var uuid: String? = null
            var name: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // uuid arrives Base64-encoded and is turned into text with the P0_2.a charset. A
                // malformed string makes Base64.decode throw IllegalArgumentException.
                when (reader.nextName()) {
                    "baseAddress" -> baseAddress = reader.nextLong()
                    "size" -> size = reader.nextLong()
                    "uuid" -> uuid = String(
                        Base64.decode(reader.nextString(), 2)!!,
                        P0_2.a,
                    )
                    "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // uuid is optional here. It is passed on as null when absent and is left out of the
            // missing-properties message.
            if (baseAddress != null && size != null && name != null) {
                // U_2 takes name first, then uuid, baseAddress and size, which differs from the
                // order of the presence checks.
                U_2(name!!, uuid, baseAddress!!, size!!)
            } else {
                // An object carrying only name fails with the list " baseAddress size".
                val missing = StringBuilder()
                if (baseAddress == null) missing.append(" baseAddress")
                if (size == null) missing.append(" size")
                if (name == null) missing.append(" name")
                throw IllegalStateException(o_2.f(missing, "Missing required properties:"))
            }
        }
        else -> n5.a_2.a(reader)
    }
}
