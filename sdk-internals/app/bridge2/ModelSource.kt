/*
 * Wraps one backing object, held in target, behind many small callback interfaces. Each override
 * casts target to the type it needs, so an instance only works for the methods that match the
 * object it was built with. kind is stored next to target and is read only by r and by the Int
 * constructor, which picks the backing object. The class returns Glide fetchers and i2 loaders,
 * runs one swipe-dismiss step, and schedules delayed popup-menu work that d can cancel. It also
 * builds the download list for an on-device translation model from bundled metadata.
 */
package app.bridge2

import A0.a0_2
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.View
import app.store.dao.SentenceDao
import com.google.android.gms.internal.mlkit_translate.zzcg
import com.google.android.gms.internal.mlkit_translate.zzci
import com.google.android.gms.internal.mlkit_translate.zzoq
import com.google.android.gms.internal.mlkit_translate.zzsc
import com.google.android.material.behavior.SwipeDismissBehavior
import com.seltavia.aitranslator.R
import java.io.IOException
import java.util.Scanner
import java.util.concurrent.ConcurrentHashMap
import p.G0_2
import p.Z_2

// Behaviour depends on [kind]; [target] holds the object each kind works on.
open class ModelSource(val target: Any?, val kind: Int) :
    o.x_2,
    i2.t_2,
    i2.a_2,
    i2.C_2,
    B0.r_2,
    G0_2,
    Z_2,
    p4.a_2,
    q2.a_2 {

    companion object {
        @JvmStatic
        fun dynamicRangesOf(characteristics: x.j): ModelSource {
            // Dynamic range profiles exist only on API 33 and above. On older versions, or when
            // characteristics yields no profiles for the key, the elvis falls back to y.e_2.a.
            return if (Build.VERSION.SDK_INT >= 33) {
                val profiles = characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    // Inside this branch the condition passed to H.f_2.T is already true, because
                    // the outer if checked the same API level.
                    H.f_2.T(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        Build.VERSION.SDK_INT >= 33
                    )
                    // Kind 16 tags an instance whose target is the y.d_2 built from the profiles.
                    ModelSource(y.d_2(profiles), 16)
                } else {
                    null
                }
            } else {
                null
            } ?: y.e_2.a
        }
    }

    override fun a(value: Int) {}

    /**
     * Requires target to be an i.w_2. The enabled flag is ignored.
     */
    override fun b(item: o.m_2, enabled: Boolean) {
        (target as i.w_2).q(item)
    }

    override fun c(index: Int, value: Float) {}

    /**
     * Requires target to be an o.g_2. Removes everything on its handler g that was posted with
     * token as the object, which cancels the delayed runnable that m posts tagged with the same
     * menu.
     */
    override fun d(token: o.m_2, info: o.o_2) {
        (target as o.g_2).g.removeCallbacksAndMessages(token)
    }

    override fun e(uri: Uri): com.bumptech.glide.load.data.e_2 {
        // Passes 1 as the third argument; WebViewCompatAdapter.e builds the same fetcher class
        // with 0.
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    override fun f(source: e2.z_2?, options: c2.i_2): e2.z_2? {
        // A null source returns null instead of being wrapped, and options is never read.
        if (source == null) return null
        return l2.d_2(target as Resources, source)
    }

    override fun g(value: Int) {}

    /**
     * When behavior.v accepts the view, the view is shifted one full width and made fully
     * transparent. It moves left (-width) when d is 0 on an RTL layout (layoutDirection 1) or when
     * d is 1 on LTR. Every other case moves it right. Example: d = 0 on LTR passes both ifs and
     * gets +width; d = 0 on RTL fails the outer if and gets -width.
     */
    override fun h(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<View>
        if (behavior.v(view)) {
            val viewMap = a0_2.a
            val isrtl: Boolean = view.layoutDirection == 1
            val d: Int = behavior.d
            if (d != 0 || !isrtl) {
                if (d != 1 || isrtl) {
                    view.offsetLeftAndRight(view.width)
                    view.alpha = 0.0f
                    return true
                }
            }
            view.offsetLeftAndRight(-view.width)
            view.alpha = 0.0f
            return true
        }
        // v rejected the view, so nothing was changed.
        return false
    }

    fun find(descriptor: oa.g_2, p: sa.p_2): Any? {
        // Needs the kind 11 target, a ConcurrentHashMap whose values are maps. It looks up
        // descriptor, then p inside that inner map, and returns null if either level has no entry.
        return ((target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?)?.get(p)
    }

    /**
     * Builds two download candidates for one model, with the same archive name, tag and hash but
     * different hosts. Every failure first reports a reason through helper.p and then throws
     * g6.a_2 with code 13. Requires target to be a V6.c_2.
     */
    @Throws(g6.a_2::class)
    fun buildModelDownloads(context: Context, model: o6.b_2): java.util.ArrayList<k6.k_2> {
        val helper = target as V6.c_2
        // modelName is the key for the metadata lookup and also names the archive and the tag.
        val modelName = p6.e_2.b(model.d)
        // Action 1: Load and parse metadata
        val inputStream = try {
            // The metadata ships as a raw resource. If it is missing, the failure is reported as
            // METADATA_FILE_UNAVAILABLE.
            context.resources.openRawResource(R.raw.translate_metadata)
        } catch (e: Resources.NotFoundException) {
            helper.p(
                zzsc.METADATA_FILE_UNAVAILABLE,
                zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD
            )
            throw g6.a_2(13, "Translate metadata could not be located.", e)
        }
        val metadataJson = try {
            // The \A delimiter makes next() return the whole stream as one token, and use closes
            // the stream even if reading fails. An empty resource makes next() throw
            // NoSuchElementException, which propagates unchanged.
            inputStream.use { stream ->
                Scanner(stream).useDelimiter("\\A").next()
            }
        } catch (e: IOException) {
            helper.p(
                zzsc.METADATA_FILE_UNAVAILABLE,
                zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD
            )
            throw g6.a_2(13, "Translate metadata could not be located.", e)
        }
        val metadata = try {
            // A parse failure arrives as zzci and is reported as METADATA_JSON_INVALID.
            zzcg.zzb(metadataJson).zzb()
        } catch (e: zzci) {
            helper.p(
                zzsc.METADATA_JSON_INVALID,
                zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD
            )
            throw g6.a_2(13, "Translate metadata could not be parsed.", e)
        }
        // A model may be listed in either section. Both are fetched before the presence check.
        val byVersion = metadata.zzc("PKG_HIGH")
        val byVersion2 = metadata.zzc("PKG_LOW")
        // Action 2: Validate metadata contains model
        if (!byVersion.zzg(modelName) && !byVersion2.zzg(modelName)) {
            // Reached only when neither PKG_HIGH nor PKG_LOW has an entry for modelName.
            helper.p(
                zzsc.METADATA_ENTRY_NOT_FOUND,
                zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD
            )
            throw g6.a_2("Could not locate the model metadata.", 13)
        }
        // Action 3: Extract the hash
        val hash = try {
            (if (byVersion.zzg(modelName)) byVersion.zza(modelName) else byVersion2.zza(
                modelName
            )).zzb().zzd("HASH").zze()
        } catch (e: IllegalStateException) {
            // PKG_HIGH wins when both sections list the model. Each of the three exceptions below
            // is reported with the same reason and message.
            helper.p(
                zzsc.METADATA_HASH_NOT_FOUND,
                zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD
            )
            throw g6.a_2(13, "Could not locate model's hash.", e)
        } catch (e: NullPointerException) {
            helper.p(
                zzsc.METADATA_HASH_NOT_FOUND,
                zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD
            )
            throw g6.a_2(13, "Could not locate model's hash.", e)
        } catch (e: ClassCastException) {
            helper.p(
                zzsc.METADATA_HASH_NOT_FOUND,
                zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD
            )
            throw g6.a_2(13, "Could not locate model's hash.", e)
        }
        // Action 4: Build and return the download list
        val arrayList = java.util.ArrayList<k6.k_2>(2)
        o6.b_2.e
        // The list is sized for exactly these two entries, added in this order. They differ only
        // in host.
        arrayList.add(
            k6.k_2(
                Uri.parse("https://redirector.gvt1.com/edgedl/translate/offline/v5/high/r29/$modelName.zip"),
                "COM.GOOGLE.BASE_TRANSLATE:$modelName",
                hash
            )
        )
        arrayList.add(
            k6.k_2(
                Uri.parse("https://dl.google.com/translate/offline/v5/high/r29/$modelName.zip"),
                "COM.GOOGLE.BASE_TRANSLATE:$modelName",
                hash
            )
        )
        return arrayList
    }

    /**
     * Requires target to be an o.g_2. Clears all pending work on the popup's handler, then finds
     * the entry in popup.i whose b is this menu, matched by identity. A runnable for the following
     * entry is posted 200 ms later, tagged with menu so d can cancel it. If menu is not found,
     * nothing is posted, but the handler has still been cleared.
     */
    override fun m(menu: o.m_2, state: o.o_2) {
        val popup = target as o.g_2
        val handler = popup.g
        handler.removeCallbacksAndMessages(null)
        val infos = popup.i
        var index = -1
        for (i in 0 until infos.size) {
            if (menu === (infos[i] as o.f_2).b) {
                index = i
                break
            }
        }
        if (index == -1) return
        // Example: with three entries and menu at index 2, index + 1 is 3, which is not below size
        // 3, so next is null.
        val next = if (index + 1 < infos.size) infos[index + 1] as o.f_2? else null
        val runnable = F1.u_2(this, next, state, menu, 2)
        handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun n(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(manager, path, 0)
    }

    /**
     * Returns true whether or not a window callback exists. Only when a callback is present is
     * onMenuOpened sent, with the value 108.
     */
    override fun o(menu: o.m_2): Boolean {
        val callback = (target as i.w_2).l.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
            return true
        } else {
            return true
        }
    }

    override fun r(request: i2.y_2): i2.s_2 {
        // Kind 1 requires an AssetManager target and yields i2.b_2 over it. Every other kind
        // yields i2.D_2 around this instance. request is never examined.
        return when (kind) {
            1 -> i2.b_2(0, target as AssetManager, this)
            else -> i2.D_2(this)
        }
    }

    constructor(sentenceDao: SentenceDao) : this(sentenceDao, 4)

    // Creates the backing object that belongs to the given kind.
    constructor(kind: Int) : this(
        when (kind) {
            // Kind 11 gets the concurrent map that find reads. Kind 14 gets an object built for
            // the main looper. Any other kind, including 4 and 16, gets an empty HashMap.
            11 -> ConcurrentHashMap<Any?, Any?>(16)
            14 -> com.facebook.appevents.m_2.a(Looper.getMainLooper())
            else -> HashMap<Any?, Any?>()
        },
        kind,
    )
}
