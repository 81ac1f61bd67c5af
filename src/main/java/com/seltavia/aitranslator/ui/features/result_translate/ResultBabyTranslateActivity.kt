/*
 * Shows a baby-language result picked at random from five fixed entries, each with a message, an
 * icon and an image. onCreate sets the toolbar title, wires the back, premium, settings and
 * translate-again buttons, and builds the list. It then launches a main-thread coroutine that
 * shows the loading layout and swaps it for a result. Each onResume requests a native ad into the
 * nativeAds view.
 */
package com.seltavia.aitranslator.ui.features.result_translate

import app.ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.BaseActivity
import com.seltavia.aitranslator.R
import app.binding.ResultBabyTranslateBinding
import com.seltavia.aitranslator.ui.features.premium.PremiumActivity
import com.seltavia.aitranslator.ui.features.settings.SettingsActivity
import extensions.gone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ResultTranslate
import utils.setSafeOnClickListener

class ResultBabyTranslateActivity : BaseActivity() {

    lateinit var binding: ResultBabyTranslateBinding

    /**
     * Filled once in onCreate and read only by showResult.
     */
    private val resultItems = ArrayList<ResultTranslate>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ResultBabyTranslateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Padding is applied to the view with id main, using all four system bar sizes.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.tvTitle.text = getString(R.string.baby_language_translation)

        binding.toolbar.llOptions.gone()

        binding.toolbar.ivBack.setSafeOnClickListener {
            finish()
        }
        binding.toolbar.ivPremium.setSafeOnClickListener {
            startActivity(Intent(this@ResultBabyTranslateActivity, PremiumActivity::class.java))
        }
        binding.toolbar.ivSettings.setSafeOnClickListener {
            startActivity(Intent(this@ResultBabyTranslateActivity, SettingsActivity::class.java))
        }

        // Translate again only closes this screen, the same as the back button.
        binding.tvTranslateAgain.setOnClickListener {
            finish()
        }

        // The order of these five entries does not matter, since showResult picks one uniformly, a
        // one-in-five chance each.
        resultItems.apply {
            add(
                ResultTranslate(
                    getString(R.string.crying_pain), R.drawable.ic_crying_pain, R.drawable.crying_pain
                )
            )

            add(
                ResultTranslate(
                    getString(R.string.hungry), R.drawable.ic_hungry_baby, R.drawable.hungry_baby
                )
            )

            add(
                ResultTranslate(
                    getString(R.string.tired), R.drawable.ic_tired, R.drawable.tired
                )
            )

            add(
                ResultTranslate(
                    getString(R.string.happiness), R.drawable.ic_happy, R.drawable.happy
                )
            )

            add(
                ResultTranslate(
                    getString(R.string.sad), R.drawable.ic_sad, R.drawable.sad
                )
            )
        }

        val showLoading: () -> Unit = {
            binding.layoutLoading.visibility = View.VISIBLE
        }
        // random() throws on an empty list; the list is filled just above, so it always has five
        // entries here.
        val showResult: () -> Unit = {
            val result = resultItems.random()
            binding.tvResult.text = result.message
            binding.ivResultIcon.setImageResource(result.image)
            binding.ivResult.setImageResource(result.emoji)
            binding.layoutLoading.visibility = View.GONE
            binding.layoutResult.visibility = View.VISIBLE
        }
        // The two calls run back to back with no suspension between them. The loading layout is
        // therefore made visible and hidden again within one main-thread task, before any frame is
        // drawn.
        CoroutineScope(Dispatchers.Main).launch {
            showLoading()
            showResult()
        }

    }



    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the premium or settings screen requests the ad
        // again into the same container.
        AdManager.loadNativeAdWithDefaults(this, binding.nativeAds, R.string.native_language)
    }
}
