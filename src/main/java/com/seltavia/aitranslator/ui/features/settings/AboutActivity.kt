/*
 * Shows the app's about screen: it inflates the view binding, turns on edge-to-edge drawing with
 * an insets listener on the root, and wires the back icon and the link text to two
 * AboutClickHandler instances told apart by index. It then fills the version line from the
 * installed package's versionName.
 */
package com.seltavia.aitranslator.ui.features.settings

import android.content.pm.PackageInfo
import android.os.Bundle
import app.text.WordTextFormatter
import app.ui.BaseActivity
import clicks.ViewUtils
import compat.ViewCompatHelper
import app.binding.AboutBinding
import delegate.ViewBindingProperty
import edgetoedge.EdgeToEdgeHelper
import insets.InsetsListener
import app.ui.bindings.AboutClickHandler

class AboutActivity : BaseActivity() {
    val binding: AboutBinding by ViewBindingProperty(this, AboutBinding::inflate)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        setContentView(binding.root)
        ViewCompatHelper.setOnApplyWindowInsetsListener(
            binding.root,
            InsetsListener(this, 22)
        )
        ViewUtils.setOnClick(AboutClickHandler(this, 0), binding.toolbar.ivBack)
        ViewUtils.setOnClick(AboutClickHandler(this, 1), binding.tvHref)
        // Package info is read for the app's own package name with no flags, which is enough for
        // versionName.
        val pInfo: PackageInfo = WordTextFormatter.getAppContext().packageManager.getPackageInfo(
            WordTextFormatter.getAppContext().packageName,
            0
        )
        val textToShow = getString(2131887082, pInfo.versionName.toString())
        binding.tvVersion.text = textToShow
    }

    companion object
}
