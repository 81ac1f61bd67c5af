/*
 * Adapts the generated FragmentIntroFullNativeBinding.inflate call to a function object, so a
 * binding fragment can take it as its inflater argument.
 */
package app.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentIntroFullNativeBinding

object FullNativeIntroBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntroFullNativeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentIntroFullNativeBinding {
        return FragmentIntroFullNativeBinding.inflate(inflater, parent, attachToParent)
    }
}
