package view

import android.view.View

/** Hands each click of [view] to [action], a dispatcher taking the clicked view. */
fun setClickListener(action: (View) -> Any?, view: View) = view.setOnClickListener { action(it) }
