/*
 * Shows a static help screen of five rows, each a HelpItemBinding whose two labels are filled from
 * a pair of string resource ids in onCreate. The back icon does not simply finish the activity; it
 * goes through BaseAdActivity.startActivityWithAd.
 */
package com.seltavia.aitranslator.ui.features.settings

import android.os.Bundle
import app.ui.BaseActivity
import clicks.ViewUtils
import app.ads.BaseAdActivity
import compat.ViewCompatHelper
import app.binding.HelpBinding
import app.binding.HelpItemBinding
import delegate.ViewBindingProperty
import edgetoedge.EdgeToEdgeHelper
import insets.InsetsListener

class HelpActivity : BaseActivity() {
    val binding: HelpBinding by ViewBindingProperty(this, HelpBinding::inflate)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        setContentView(binding.root)
        ViewCompatHelper.setOnApplyWindowInsetsListener(
            binding.root,
            InsetsListener(this, 23)
        )
        ViewUtils.setOnClick({ BaseAdActivity.startActivityWithAd(this, null, true) }, binding.toolbar.ivBack)

        // Setup help items
        setItem(2131886348, 2131886727, binding.itemHelpHowToWork)
        setItem(2131886164, 2131886729, binding.itemHelpLearn)
        setItem(2131886768, 2131887103, binding.itemHelpTranslate)
        setItem(2131886120, 2131886726, binding.itemHelpAnnotations)
        setItem(2131886721, 2131886513, binding.itemHelpTextToSpeech)
    }


    /**
     * labelOneId feeds labelOne and labelTwoId feeds labelTwo; both must be valid string resource
     * ids, since setText with an Int looks the text up in resources.
     */
    private fun setItem(labelOneId: Int, labelTwoId: Int, item: HelpItemBinding) {
        item.labelTwo.setText(labelTwoId)
        item.labelOne.setText(labelOneId)
    }

    companion object
}
