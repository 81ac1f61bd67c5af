/*
 * Shows a short toast from a string resource id.
 */
package util

import android.content.Context
import android.widget.Toast

object ToastHelper {
    fun show(messageRes: Int, context: Context) = Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
}
