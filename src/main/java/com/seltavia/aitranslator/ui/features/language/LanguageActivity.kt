/*
 * Shows a language picker and loads a native ad into the template view. It builds a fixed list of
 * sixteen Country entries and moves the one matching the system locale to index 2, unless that
 * match is English. The list goes to LanguageAdapter, with this activity as its LanguageCallback.
 * The showNativeAd callback reveals the save button and reloads the ad under a cap. Saving stores
 * the adapter's selected locale, opens IntroActivity only when the screen was launched from
 * splash, and then always finishes.
 */
package com.seltavia.aitranslator.ui.features.language

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.ads.AdManager
import app.binding.ActivityLanguageBinding
import app.country.Country
import app.status.StatusBarHelper
import app.ui.BaseActivity
import app.ui.language.LanguageAdapter
import app.ui.language.LanguageCallback
import app.util.ViewUtils
import app.utils.onSingleClick
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.intro.IntroActivity
import java.util.ArrayList

class LanguageActivity : BaseActivity(), LanguageCallback {
    lateinit var binding: ActivityLanguageBinding

    private lateinit var mItemLanguageAdapter: LanguageAdapter

    /**
     * Counts reloads started by showNativeAd; once it reaches 5, no more reloads happen.
     */
    private var reloadCount = 0

    /**
     * Read from the FROM_SPLASH extra; decides whether saving continues to IntroActivity.
     */
    private var fromSplash = false

    /**
     * Read from the from_in_app extra; the back button is shown only when this is true.
     */
    private var fromInApp = false

    /**
     * Starts as true because onCreate begins the first ad load immediately. It guards showNativeAd
     * against starting a second load while one is running.
     */
    private var isAdLoading = true

    companion object {
        /**
         * The list is rebuilt and reassigned in every onCreate, so readers elsewhere see the list
         * from the most recently created instance.
         */
        lateinit var languages: ArrayList<Country>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        fromSplash = intent.getBooleanExtra("FROM_SPLASH", false)
        fromInApp = intent.getBooleanExtra("from_in_app", false)
        binding = ActivityLanguageBinding.inflate(layoutInflater)

        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val topInset =
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            v.updatePadding(top = topInset)

            insets
        }
        // The first load uses the native_language unit. Its completion callback is the only thing
        // that clears isAdLoading before any reload can start.
        AdManager.loadNativeAdOnce(
            this,
            binding.myTemplate,
            R.string.native_language,
            AdManager.isAppOpenAdEnabled
        ) {
            isAdLoading = false
        }

        languages = ArrayList()
        languages.add(Country(R.drawable.flag_en, getString(R.string.English), "en"))
        languages.add(Country(R.drawable.flag_es, getString(R.string.Spanish), "es"))
        languages.add(Country(R.drawable.flag_ar, getString(R.string.Arabic), "ar"))
        languages.add(Country(R.drawable.flag_fr, getString(R.string.French), "fr"))
        languages.add(Country(R.drawable.flag_hi, getString(R.string.Hindi), "hi"))
        languages.add(Country(R.drawable.flag_vi, getString(R.string.Vietnamese), "vi"))
        languages.add(Country(R.drawable.flag_pt, getString(R.string.Portuguese), "pt"))
        languages.add(Country(R.drawable.flag_de, getString(R.string.German), "de"))
        languages.add(Country(R.drawable.flag_it, getString(R.string.Italian), "it"))
        languages.add(Country(R.drawable.flag_ja, getString(R.string.Japanese), "ja"))
        languages.add(Country(R.drawable.flag_ko, getString(R.string.Korean), "ko"))
        languages.add(Country(R.drawable.flag_id, getString(R.string.Indonesian), "id"))
        languages.add(Country(R.drawable.flag_phi, getString(R.string.Filipino), "fil"))
        languages.add(Country(R.drawable.flag_zh, getString(R.string.Chinese), "zh"))
        languages.add(Country(R.drawable.flag_pl, getString(R.string.Polish), "pl"))
        languages.add(Country(R.drawable.flag_tr, getString(R.string.Turkish), "tr"))
        // Moves the system language (unless English) to the third position
        val systemLanguage = Resources.getSystem().configuration.locale.toString()
        // If nothing matches, or the match is English, the order stays as built.
        languages.find { systemLanguage.contains(it.locale) }?.let {
            if (it.locale != "en") {
                languages.remove(it)
                languages.add(2, it)
            }
        }
        mItemLanguageAdapter = LanguageAdapter(this, languages, this)
        binding.themeRcv.adapter = mItemLanguageAdapter
        // The back button is hidden unless the from_in_app extra was set.
        binding.ivBack.visibility = if (fromInApp) View.VISIBLE else View.GONE
        StatusBarHelper.applyStatusBar(this)
        binding.ivSave.onSingleClick {
            // The chosen language is stored, so screens come up in it. In the splash flow, saving
            // goes on to IntroActivity; otherwise saving just closes this screen.
            mItemLanguageAdapter.selectedLocale?.let { ViewUtils.saveLanguage(this, it) }
            // The navigation below still runs when nothing was selected, because the save call is
            // skipped only when selectedLocale is null.
            if (fromSplash) {
                startActivity(Intent(this, IntroActivity::class.java))
            }
            finish()
        }
        binding.ivBack.onSingleClick {
            finish()
        }
    }

    /**
     * The save button becomes visible on every call, even when the reload is skipped. After five
     * reloads, further calls only show the button.
     */
    override fun showNativeAd() {
        binding.ivSave.visibility = View.VISIBLE
        // Reloads the native ad at most 5 times, only after the previous load finished
        if (reloadCount >= 5 || isAdLoading) return
        reloadCount++
        isAdLoading = true
        // Reloads use the native_language_resume unit, not the first-load one. Each completed load
        // clears the busy flag so the next call may reload.
        AdManager.loadNativeAdOnce(
            this,
            binding.myTemplate,
            R.string.native_language_resume,
            AdManager.isAppOpenAdEnabled
        ) {
            isAdLoading = false
        }
    }

    /**
     * Intentionally left empty; this screen does not recreate itself through this callback.
     */
    override fun recreateActivity() {}
}
