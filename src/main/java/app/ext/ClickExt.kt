/*
 * Passes the lambda straight to setOnClickListener, without throttling or wrapping it.
 */
package app.ext

import android.view.View

fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)
