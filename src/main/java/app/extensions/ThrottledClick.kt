/*
 * An alias that simply delegates to setSafeOnClickListener from the utils package.
 */
package app.extensions

import android.view.View
import utils.setSafeOnClickListener

fun View.setThrottledClickCallback(action: (View) -> Unit) = setSafeOnClickListener(action)
