/*
 * Wraps FragmentIntro3Binding.inflate as a function object, so IntroThirdFragment can pass it to
 * its binding fragment base.
 */
package app.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentIntro3Binding

object Intro3BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntro3Binding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentIntro3Binding {
        return FragmentIntro3Binding.inflate(inflater, parent, attachToParent)
    }
}
