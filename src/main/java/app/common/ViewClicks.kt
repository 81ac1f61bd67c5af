/*
 * Shorthand view extensions for setting a click listener and for switching visibility between GONE
 * and VISIBLE.
 */
package app.common

import android.view.View

fun View.click(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.gone() { visibility = View.GONE }

fun View.visible() { visibility = View.VISIBLE }
