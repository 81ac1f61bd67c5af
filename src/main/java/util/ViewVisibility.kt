/*
 * Extension functions that set a view's visibility to gone, visible or invisible.
 */
package util

import android.view.View

fun View.gone() { visibility = View.GONE }

fun View.visible() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }
