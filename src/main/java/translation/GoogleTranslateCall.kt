/*
 * Translates text through the public Google Translate HTTP endpoint with a blocking OkHttp call
 * and joins the translated segments from the JSON reply.
 */
package translation

import java.io.IOException
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray

/** Base address of the translate endpoint; the system property translate.base.url overrides it. */
var translateBaseUrl: String = System.getProperty("translate.base.url") ?: "https://translate.googleapis.com"

/**
 * Although suspend, it runs execute() on the calling thread; it throws IOException on a
 * non-success status or a missing body.
 */
suspend fun translateWithGoogle(text: String, sourceLanguage: String, targetLang: String, client: OkHttpClient): String {
    // Google Translate endpoint
    val encodedText = URLEncoder.encode(text, "utf-8")
    // Only the text is URL-encoded; language codes go in as given.
    val endpoint = "$translateBaseUrl/translate_a/single?client=gtx&sl=$sourceLanguage&tl=$targetLang&dt=t&q=$encodedText"
    // Build and execute request
    val request = Request.Builder()
    request.url(endpoint)
    val call = request.build()
    client.newCall(call).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP error: " + response.code)

        // Parse JSON response
        val jsonData = response.body?.string() ?: throw IOException("Empty response body")
        val jsonResponse = JSONArray(jsonData)
        // The first array holds one entry per segment, and element 0 of each entry is its
        // translation; two sentences give two entries joined with no separator.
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
