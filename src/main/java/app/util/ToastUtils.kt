/*
 * Shows a string resource as a short toast from the given context.
 */
package app.util

import android.content.Context
import android.widget.Toast

fun showToast(message: Int, context: Context) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
