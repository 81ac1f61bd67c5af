package app.learning

import android.content.Context
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.seltavia.aitranslator.R
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Lớp tiện ích để load dict idioms từ res/raw 1 lần duy nhất
 */
class IdiomsLoader(private val context: Context) {

    // Lưu map từ ngữ vào idioms để lần sau ko cần load nữa
    fun load() {
        // Skips the read once idioms is set; after a failed load it stays null, so the next call
        // tries again.
        if (idioms != null) return
        try {
            val inputStream = context.resources.openRawResource(R.raw.idioms)
            val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            val jsonText = reader.use { it.readText() }

            val jsonObject = Gson().fromJson(jsonText, Map::class.java)
            // This cast is unchecked. A missing Idioms key makes it throw, and the catch below
            // swallows that.
            val idioms = jsonObject["Idioms"] as LinkedTreeMap<String, LinkedTreeMap<String, *>>
            Companion.idioms = idioms
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /** The Idioms map of res/raw/idioms.json: topic -> entries; null until loaded. */
        @Volatile
        var idioms: LinkedTreeMap<String, LinkedTreeMap<String, *>>? = null
    }
}
