/*
 * Two View extensions, click and setClickListener, each of which just installs the lambda with
 * setOnClickListener.
 */
package extensions

import android.view.View

/** Runs [action] on each click of the view. */
fun View.click(action: (View) -> Unit) = setOnClickListener(action)

fun View.setClickListener(action: (View) -> Unit) = setOnClickListener(action)
