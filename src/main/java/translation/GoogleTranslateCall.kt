package translation

import E1.t_2
import java.io.IOException
import java.net.URLEncoder
import org.json.JSONArray
import ua.B_2
import ua.z_2

suspend fun translateWithGoogle(text: String, sourceLanguage: String, targetLang: String, client: t_2): String {
    // Google Translate endpoint
    val encodedText = URLEncoder.encode(text, "utf-8")
    // Only the text is URL-encoded; the language codes are inserted as given.
    val endpoint = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=$sourceLanguage&tl=$targetLang&dt=t&q=$encodedText"
    // Build and execute request
    val request = B_2()
    request.g(endpoint)
    val call = request.b()
    (client.b as z_2).b(call).e().use { response ->
        if (!response.d()) throw IOException("HTTP error: " + response.d)

        // Parse JSON response
        val jsonData = response.g?.string() ?: throw IOException("Empty response body")
        val jsonResponse = JSONArray(jsonData)
        // Element 0 holds one array per translated segment. Each segment's first entry is its
        // translated text, and segments are joined in order. No segments gives an empty string.
        val translations = jsonResponse.getJSONArray(0)
        val builder = StringBuilder()
        run {
            var i = 0
            val len = translations.length()
            while (i < len) {
                val group = translations.getJSONArray(i)
                builder.append(group.getString(0))
                i++
            }
        }
        return builder.toString()
    }
}
