/*
 * Hosts the settings menu. onCreate binds the layout, applies edge-to-edge insets and attaches one
 * SettingsClickHandler to each row or toolbar icon, while onResume asks AdManager for a native ad
 * in the nativeAds container. The handlers differ only by the index passed with the activity, so
 * what each view does is decided by that number inside SettingsClickHandler.
 */
package com.seltavia.aitranslator.ui.features.settings

import app.ads.AdManager
import android.os.Bundle
import app.ui.BaseActivity
import clicks.ViewUtils
import compat.ViewCompatHelper
import app.binding.SettingsBinding
import delegate.ViewBindingProperty
import edgetoedge.EdgeToEdgeHelper
import insets.InsetsListener
import app.ui.bindings.SettingsClickHandler

class SettingsActivity : BaseActivity() {
    val binding: SettingsBinding by ViewBindingProperty(this, SettingsBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        setContentView(binding.root)
        ViewCompatHelper.setOnApplyWindowInsetsListener(
            binding.root,
            InsetsListener(this, 24)
        )

        // Indices run from 0 to 8 in this order; giving a view another index hands it another
        // handler case.
        ViewUtils.setOnClick(SettingsClickHandler(this, 0), binding.tvHistory)
        ViewUtils.setOnClick(SettingsClickHandler(this, 1), binding.tvShareApp)
        ViewUtils.setOnClick(SettingsClickHandler(this, 2), binding.tvRateUs)
        ViewUtils.setOnClick(SettingsClickHandler(this, 3), binding.tvLanguage)
        ViewUtils.setOnClick(SettingsClickHandler(this, 4), binding.tvFeedback)
        ViewUtils.setOnClick(SettingsClickHandler(this, 5), binding.tvPolicy)
        ViewUtils.setOnClick(SettingsClickHandler(this, 6), binding.tvMoreApp)
        ViewUtils.setOnClick(SettingsClickHandler(this, 7), binding.toolbar.ivBack)
        ViewUtils.setOnClick(SettingsClickHandler(this, 8), binding.toolbar.ivPremium)
    }

    override fun onResume() {
        super.onResume()

        // Because this runs in onResume, a load is requested each time the screen comes back to
        // the front, gated by the current AdManager.isNativeEnabled flag.
        AdManager.loadNativeAdWithDefaults(
            this,
            binding.nativeAds,
            2131886816,
            AdManager.isNativeEnabled
        )
    }

    companion object
}
