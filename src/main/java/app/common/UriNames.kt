/*
 * Queries only the display-name column of a content URI and returns the first row's non-empty
 * value. A null cursor, a cursor with no rows, or a blank name all fall through to fallback.
 */
package app.common

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** The file name a content URI shows to users, or fallback when the provider has none. */
fun getDisplayNameFromUri(context: Context, uri: Uri, fallback: String): String {
    // use closes the cursor on every path, including the early return inside the block.
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val name = cursor.getString(0)
            if (!name.isNullOrEmpty()) return name
        }
    }
    return fallback
}
