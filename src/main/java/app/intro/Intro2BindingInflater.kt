/*
 * Wraps FragmentIntro2Binding.inflate as a function object, so IntroSecondFragment can pass it to
 * its binding fragment base.
 */
package app.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentIntro2Binding

object Intro2BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntro2Binding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentIntro2Binding {
        return FragmentIntro2Binding.inflate(inflater, parent, attachToParent)
    }
}
