/*
 * Hosts a pager of sections that changes page only through the bottom navigation bar. Swiping is
 * turned off, and each menu item's order value is used as the page index. The root view takes the
 * system bar insets as padding, while the bottom navigation is left out of that handling. A helper
 * fades a notice text in and then out again.
 */
package com.seltavia.aitranslator.ui.features.pet_translate

import app.ui.pager2.SectionsPagerAdapter
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.BaseActivity
import com.seltavia.aitranslator.R
import app.binding.ActivityValteNixBinding
import extensions.gone
import utils.setSafeOnClickListener

class ValteNixActivity : BaseActivity() {

    lateinit var binding: ActivityValteNixBinding

    /**
     * The fade-in takes 700 ms, and the fade-out is posted 1500 ms after the call. This leaves the
     * text fully shown from 700 ms to 1500 ms, then fading out until 2200 ms.
     */
    fun showTextWithFade(text: String) {
        binding.tvNotice.text = text
        binding.tvNotice.animate().alpha(1f).setDuration(700)
        binding.tvNotice.postDelayed({
            binding.tvNotice.animate().alpha(0f).setDuration(700)
        }, 1500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityValteNixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The bottom navigation keeps its own padding and ignores the insets
        binding.bottomNavigation.setOnApplyWindowInsetsListener { _, insets -> insets }

        binding.toolbar.tvTitle.text = getString(R.string.select_a_option)

        binding.toolbar.llOptions.gone()

        val pagerAdapter = SectionsPagerAdapter(this, 0)
        binding.viewPager.adapter = pagerAdapter
        // With a null tint list, the menu icons are drawn in their own drawable colors.
        binding.bottomNavigation.itemIconTintList = null

        //Navigation
        binding.viewPager.isUserInputEnabled = false

        binding.toolbar.ivBack.setSafeOnClickListener {
            finish()
        }
        // The pager page must line up with item.order. For example, an item with order 2 jumps
        // straight to page 2 with no scroll animation, and returning true marks the item as
        // selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            binding.viewPager.setCurrentItem(item.order, false)
            true
        }
    }

}
