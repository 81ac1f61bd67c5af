/*
 * Provides helpers for an Android app: language settings kept in a SharedPreferences instance,
 * copying streams and raw resources into files, creating temporary font files in the cache
 * directory, memory-mapping content URIs, hiding the soft keyboard and setting a view's visibility
 * bits through reflection. Every preference helper reads the prefs field, so that field must be
 * assigned before any of them runs. The copy helpers work in a chain: the raw-resource copier
 * opens a stream, passes it to the stream copier and closes it afterwards, and both rely on
 * closeQuietly for cleanup.
 */
package util

import app.prefs.PrefsChangeListener
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object AppUtils {
    /**
     * Must be assigned before any preference helper runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences

    /**
     * Cached reflective handle to View.mViewFlags, which stays null when the lookup failed.
     */
    var viewFlagsField: Field? = null
    /**
     * Set after the first lookup attempt, whether or not it succeeded, so the reflection is tried
     * only once.
     */
    var viewFlagsFieldResolved = false

    fun registerPrefsListener(listener: PrefsChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun saveLearningLanguagePreferences() {
        // Swaps source and target. Each value is read before apply, so the editor receives the old
        // target as the new source and the other way round. A recent set that is absent or empty
        // is written as {"en"}.
        prefs.edit()
            .putString("learning_source_language", getLearningTargetLanguage())
            .putString("learning_target_language", getLearningSourceLanguage())
            .putStringSet(
                "recent_learning_source_language",
                prefs.getStringSet("recent_learning_target_language", emptySet())
                    .orEmpty()
                    .ifEmpty { setOf("en") }
            )
            .putStringSet(
                "recent_learning_target_language",
                prefs.getStringSet("recent_learning_source_language", emptySet())
                    .orEmpty()
                    .ifEmpty { setOf("en") }
            )
            .apply()
    }

    fun closeQuietly(closeable: Closeable?) {
        // Only IOException is swallowed, so other exceptions from close still propagate, and a
        // null argument does nothing.
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }

    fun copyRawResourceToFile(file: File, resources: Resources, id: Int): Boolean {
        val inputStream = resources.openRawResource(id)
        // The input is closed in finally even if the copy throws, and the result is false when the
        // copy hit an IOException.
        return try {
            copyStreamToFile(file, inputStream)
        } finally {
            closeQuietly(inputStream)
        }
    }

    /**
     * The caller keeps ownership of inputStream, which is read to its end but not closed. The
     * target file is truncated, not appended to.
     */
    fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
        // Disk writes are allowed on this thread for the duration of the copy, and the previous
        // policy is restored in finally.
        val oldPolicy = StrictMode.allowThreadDiskWrites()
        var outputStream: FileOutputStream? = null
        return try {
            outputStream = FileOutputStream(file, false)
            val buffer = ByteArray(1024)
            var readLen: Int
            while (inputStream.read(buffer).also { readLen = it } != -1) {
                outputStream.write(buffer, 0, readLen)
            }
            true
        } catch (e: IOException) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
            false
        } finally {
            closeQuietly(outputStream)
            StrictMode.setThreadPolicy(oldPolicy)
        }
    }

    fun getLearningSourceLanguage(): String =
        prefs.getString("learning_source_language", "en") as String

    fun getLearningTargetLanguage(): String =
        prefs.getString("learning_target_language", "en") as String

    // Last element of the progression running from value towards target with the given step
    fun clampToStep(value: Int, target: Int, step: Int): Int {
        var clamped = target
        if (step > 0) {
            // With step 4, value 3 and target 10, start is 2 and end is 3, and floorMod(-1, 4) is
            // 3, so the result is 7: the last element of 3, 7 that does not pass 10. If value is
            // already at or past target, target itself is returned.
            if (value < target) {
                val start = Math.floorMod(target, step)
                val end = Math.floorMod(value, step)
                clamped = target - Math.floorMod(start - end, step)
            }
        } else {
            // This branch is reached only when step is not positive, so the test fails only for
            // zero.
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            // Mirror case: with step -4, value 10 and target 3, start is 2, end is 3 and the
            // offset is 3, giving 6: the last element of 10, 6 that is not below 3.
            if (value > target) {
                val start = Math.floorMod(value, -step)
                val end = Math.floorMod(target, -step)
                clamped = target + Math.floorMod(start - end, -step)
            }
        }
        return clamped
    }

    fun getSourceLanguage(): String =
        prefs.getString("source_language", "en") as String

    /**
     * The defaults differ, so an unset source reads as "en" and an unset target as "vi".
     */
    fun getTargetLanguage(): String =
        prefs.getString("target_language", "vi") as String

    fun createTempFontFile(context: Context): File? {
        val cacheDir = context.cacheDir ?: return null
        val prefix = ".font${Process.myPid()}-${Process.myTid()}-"
        // Up to 100 names are tried. createNewFile fails for a name that already exists, so an
        // existing file is never handed out. The result is null when there is no cache dir or
        // every attempt fails.
        for (i in 0 until 100) {
            val file = File(cacheDir, "$prefix$i")
            try {
                if (file.createNewFile()) {
                    return file
                }
            } catch (ignored: IOException) {
            }
        }
        return null
    }

    fun hideKeyboard(activity: Activity, view: View?) {
        // Falls back to the focused view, and nothing happens if there is neither.
        val v = view ?: activity.currentFocus
        if (v != null) {
            ContextCompat.getSystemService(activity, InputMethodManager::class.java)?.apply {
                this.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }

    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        return try {
            // Maps the whole file read-only. The use blocks close the descriptor and the stream,
            // while the mapped buffer stays readable. The result is null when the resolver yields
            // no descriptor or an IOException occurs, and any other exception propagates.
            context.contentResolver.openFileDescriptor(uri, "r", null)?.use { fileDescriptor ->
                FileInputStream(fileDescriptor.fileDescriptor).use { stream ->
                    stream.channel.map(
                        FileChannel.MapMode.READ_ONLY,
                        0L,
                        stream.channel.size()
                    )
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    fun setViewVisibility(view: View, visibility: Int) {
        if (!viewFlagsFieldResolved) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                field.isAccessible = true
                viewFlagsField = field
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldResolved = true
        }
        // Without the field, the call does nothing.
        val f = viewFlagsField ?: return
        try {
            // Bits outside the mask are kept, so visibility should be View.VISIBLE (0), INVISIBLE
            // (4) or GONE (8). For example, flags 0x4 with GONE gives 0x4 and -13 = 0, then 0 or 8
            // = 8.
            val flags = f.getInt(view)
            // Replace the visibility bits (0xC) of mViewFlags
            f.setInt(view, flags and -13 or visibility)
        } catch (e: IllegalAccessException) {
        }
    }

    fun saveLanguagePreferences() {
        // Performs the same swap on the general language keys. Because target defaults to "vi",
        // swapping unset preferences stores "vi" as the source and "en" as the target.
        prefs.edit()
            .putString("source_language", getTargetLanguage())
            .putString("target_language", getSourceLanguage())
            .putStringSet(
                "recent_source_language",
                prefs.getStringSet("recent_target_language", emptySet())
                    .orEmpty()
                    .ifEmpty { setOf("en") }
            )
            .putStringSet(
                "recent_target_language",
                prefs.getStringSet("recent_source_language", emptySet())
                    .orEmpty()
                    .ifEmpty { setOf("en") }
            )
            .apply()
    }
}
