/*
 * Builds an intro slideshow in a ViewPager2 with three slides, or four when the full-native-intro
 * flag is on and internet is available, in which case the ad slide sits at position 1. The shared
 * fragments list feeds both the pager adapter and the page-change callback. On each page change
 * the callback relabels the next button. When the ad slide is present it also pushes a visibility
 * flag to every fragment implementing TemplateVisibilityListener. The ad fragment can push the
 * same flag through its constructor lambda, which calls setFragmentsEnabled.
 */
package com.seltavia.aitranslator.ui.features.intro

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.billing.AdUtils
import app.binding.IntroBinding
import app.config.AppConfig
import app.intro.FullNativeIntroFragment
import app.intro.IntroFirstFragment
import app.intro.IntroSecondFragment
import app.intro.IntroThirdFragment
import app.intro.TemplateVisibilityListener
import app.ui.BaseActivity
import app.ui.intro.IntroPagerAdapter
import app.common.ViewActionDispatcher
import app.utils.onSingleClick
import com.seltavia.aitranslator.R

class IntroActivity : BaseActivity() {

    lateinit var binding: IntroBinding
    /**
     * Stays true only when the ad slide was added, because the else branch clears it; while false,
     * page changes never touch template visibility.
     */
    private var adEnabled = true

    /**
     * Pager position equals index here: the adapter, the page callback and setFragmentsEnabled all
     * read this one list.
     */
    val fragments = arrayListOf<Fragment>()

    private lateinit var mAdapter: IntroPagerAdapter

    companion object {
        private const val INITIAL_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = IntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The status bar height becomes top padding so content is not drawn under the bar after
        // edge-to-edge. The insets are returned, not consumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val topInset =
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            v.updatePadding(top = topInset)

            insets
        }
        initViewPagerIntroSlide()
        onClick()
    }

    private fun initViewPagerIntroSlide() {
        Log.d("zzzzzzzzzz", "initViewPagerIntroSlide: ${AppConfig.isShowFullNativeIntro}")
        // Connectivity is checked only once, at creation, so the page count never changes while
        // the screen is open.
        val fragmentsCommon = if (AppConfig.isShowFullNativeIntro && AdUtils.isInternetAvailable()) {
            // Adds the full-screen native ad slide
            listOf(
                IntroFirstFragment(),
                FullNativeIntroFragment { setFragmentsEnabled(it) },
                IntroSecondFragment(),
                IntroThirdFragment()
            )
        } else {
            adEnabled = false
            listOf(
                IntroFirstFragment(),
                IntroSecondFragment(),
                IntroThirdFragment()
            )
        }

        fragments.addAll(fragmentsCommon)

        mAdapter = IntroPagerAdapter(this)
        mAdapter.fragments = fragments
        binding.pager.apply {
            // Assign the adapter
            adapter = mAdapter
            // Sét offscreen page limit bằng số trang để giữ trạng thái các fragment khi trượt
            offscreenPageLimit = fragmentsCommon.size
        }

        // Set up the dots indicator to sync with the ViewPager
        binding.indicator.attachTo(binding.pager)

        // Example with four pages: position 3 sets the Continue label, and positions 0 to 2 set
        // Next. Selecting position 1 passes true only if that fragment implements
        // TemplateVisibilityListener; leaving it passes false if the new page does not.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The last page shows "Continue"
                if (position == (fragments.size - 1)) binding.tvNext.text = getString(R.string.Continue)
                else binding.tvNext.text = getString(R.string.Next)

                // Native ad templates are shown only while the native ad slide is selected
                if (adEnabled) {
                    val adVisible = fragments[position] is TemplateVisibilityListener
                    setFragmentsEnabled(adVisible)
                }
            }
        })
    }

    /**
     * The same flag goes to every listener fragment, not only the visible one.
     */
    fun setFragmentsEnabled(enabled: Boolean) {
        for (fragment in this.fragments) {
            if (fragment is TemplateVisibilityListener) {
                fragment.setTemplateVisible(enabled)
            }
        }
    }

    /**
     * Next moves one page on; on the last page (Continue) the first-open flag is cleared and the
     * permission screen opens.
     */
    private fun onClick() {
        // The tap on the next button is handed to ViewActionDispatcher, together with the binding
        // and this activity.
        binding.tvNext.onSingleClick { ViewActionDispatcher(2, binding, this).invoke(it) }
    }
}
