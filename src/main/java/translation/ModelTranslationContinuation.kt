package translation

import S2.f_2
import com.facebook.appevents.m_2
import com.google.android.gms.common.internal.Preconditions
import k6.q_2

suspend fun translateWithModel(sourceLanguage: String, targetLang: String, text: String, conditions: Boolean): String {
    try {
        val options = o6.d_2(Preconditions.checkNotNull(sourceLanguage), Preconditions.checkNotNull(targetLang))
        val translator = m_2.e(options)
        // use closes the translator once translation finishes or throws.
        return translator.use { trans ->
            // Download Model if needed
            if (conditions) {
                // The model download is only awaited when conditions is true; otherwise
                // translation assumes the model is already present.
                val download_language = trans.f
                    .continueWithTask(q_2.INSTANCE, E1.c_2(18, trans, j6.b_2()))
                f_2.c(download_language)
            }
            val result = trans.a(text)
            f_2.c(result) as String
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure returns the input text unchanged instead of throwing.
        return text
    }
}
