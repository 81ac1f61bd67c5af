/*
 * Copies text to the clipboard under the label "text" and confirms with a short toast. Null or
 * empty text returns early, so nothing is copied and no toast is shown.
 */
package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.seltavia.aitranslator.R

/** Clipboard and toast helpers of the translator screen. */
object ContextUtils {
    fun copyText(context: Context, text: String?) {
        if (text.isNullOrEmpty()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        showToast(context, context.getString(R.string.message_copied_text_to_clipboard))
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
