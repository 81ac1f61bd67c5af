/*
 * Shows the discover screen. The binding comes from FragmentDiscoverInflater, and onViewCreated
 * loads the two card images with Glide and wires the cards to TranslateClickListener. Each
 * onResume requests a native ad into the binding's template view.
 */
package app.ui.translate

import ads.AdsManager
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.seltavia.aitranslator.R
import app.binding.FragmentDiscoverBinding
import app.ui.BindingFragment
import utils.ViewUtils

class TranslateFragment : BindingFragment<FragmentDiscoverBinding>(FragmentDiscoverInflater.instance) {

    override fun onResume() {
        super.onResume()
        val nativeAd = binding.nativeAds
        // This runs on every resume, so returning to the screen requests the ad again.
        AdsManager.loadNativeAdWithDefaults(
            requireContext(),
            nativeAd,
            2131886796,
            AdsManager.isNativeEnabled
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(R.drawable.background_translate).into(binding.ivImgCry)
        Glide.with(this).load(R.drawable.bg_translate).into(binding.ivImgPet)
        val clCryTranslate = binding.clCryTranslate
        val clValteNix = binding.clValteNix
        // Kind 0 opens the cry translator, and kind 1 falls to the else branch, which opens the
        // pet translator.
        ViewUtils.setOnClick(TranslateClickListener(fragment = this, kind = 0), clCryTranslate)
        ViewUtils.setOnClick(TranslateClickListener(fragment = this, kind = 1), clValteNix)
    }
}
