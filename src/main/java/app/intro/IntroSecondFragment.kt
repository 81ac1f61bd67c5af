/*
 * Second intro page, which has no ad, only a background image loaded with Glide once its view is
 * created.
 */
package app.intro

import android.os.Bundle
import android.view.View
import app.binding.FragmentIntro2Binding
import app.ui.BindingFragment
import com.bumptech.glide.Glide

class IntroSecondFragment : BindingFragment<FragmentIntro2Binding>(Intro2BindingInflater) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(this).load(2131166017).into(binding.background)
    }
}
