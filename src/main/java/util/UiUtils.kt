/*
 * Wraps Android calls that screens repeat: clipboard writes, toasts, opening the store page or a
 * web link, and screen-size and status-bar checks. Every member is a @JvmStatic function on a
 * stateless object, so Java callers use them as static methods. Failures chain downward.
 * openStorePage falls back to openUrl, and openUrl falls back to showToast, so a link that no app
 * can open ends in a toast.
 */
package util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.widget.Toast

/** Small app UI helpers: toasts, links, clipboard, screen metrics. */
object UiUtils {
    /** Copies text to the clipboard. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is copied as an empty string. "text" is only the clip's label, not its
        // content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /** Index of a column that the query must have. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)

    /** Opens this app's store page (rating). */
    @JvmStatic
    fun openStorePage(context: Context) {
        val uri = "market://details?id=" + context.packageName
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the store app. If no app
            // handles the market: scheme, the exception sends the same package id to the store's
            // web page instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
        }
    }

    /** True on a tablet-sized screen. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** Opens a web page. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // When no app can open the link, the URL itself is shown, so the user can still read
            // it.
            showToast(context, url)
        }
    }

    /**
     * Shows the same short toast as the other overload, with the arguments in the opposite order
     * and the text read from a string resource.
     */
    @JvmStatic
    fun showToast(resId: Int, context: Context) = showToast(context, context.getString(resId))

    @JvmStatic
    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** Height of the status bar in pixels. */
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier gives 0 when the platform has no such dimension, and the height is then
        // reported as 0.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
