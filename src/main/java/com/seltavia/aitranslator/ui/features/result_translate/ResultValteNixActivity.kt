/*
 * Shows a random body-language result for a dog or a cat and plays its sound. create stores the
 * two pet types as extras by enum name. onCreate reads them back, picks the dog or cat table,
 * draws one entry, shows its title and plays its sound through a SoundPoolManager built over every
 * dog and cat sound. The play button replays that same entry, onResume requests the native ad, and
 * onDestroy releases the manager.
 */
package com.seltavia.aitranslator.ui.features.result_translate

import app.ads.AdManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.BaseActivity
import catalog.BodyLanguageData
import com.seltavia.aitranslator.R
import app.binding.ResultValteNixBinding
import extensions.gone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.SoundItem
import app.store.dao.SoundPoolManager
import app.valtenix.ui.PetType
import utils.setSafeOnClickListener

class ResultValteNixActivity : BaseActivity() {

    companion object {
        /**
         * The extras hold enum names rather than enums; a null type stores a null value, which
         * onCreate reads back as null.
         */
        fun create(context: Context, fromLanguage: PetType?, toLanguage: PetType?): Intent =
            Intent(context, ResultValteNixActivity::class.java)
                .putExtra("CURRENT_LANGUAGE", fromLanguage?.name)
                .putExtra("TARGET_LANGUAGE", toLanguage?.name)
    }

    lateinit var binding: ResultValteNixBinding
    /**
     * Created in onCreate and released in onDestroy, so playSound is only reached between those
     * two calls.
     */
    private lateinit var soundPoolManager: SoundPoolManager
    private var soundItem: SoundItem? = null
    /**
     * Set from the intent extras in onCreate; they become null when the extras or keys are absent.
     */
    private var currentLanguage: String? = ""
    private var targetLanguage: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ResultValteNixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The helper is given the sounds of every dog and cat entry; playSound takes an item's
        // raw resource.
        soundPoolManager =
            SoundPoolManager(
                this,
                (BodyLanguageData.languageDogList.map { it.soundRes } + BodyLanguageData.languageCatList.map { it.soundRes })
            )

        binding.toolbar.tvTitle.text = getString(R.string.select_a_option)

        binding.toolbar.llOptions.gone()

        binding.toolbar.ivBack.setSafeOnClickListener {
            finish()
        }

        binding.tvTranslateAgain.setOnClickListener {
            // Uses the inherited back handling, while the toolbar back button calls finish
            // directly.
            super.onBackPressed()
        }

        binding.tvPlay.setSafeOnClickListener {
            // Replays the entry drawn in onCreate; it does nothing while soundItem is null.
            soundItem?.let { soundPoolManager.playSound(it.soundRes) }
        }


        currentLanguage = intent.extras?.getString("CURRENT_LANGUAGE")
        targetLanguage = intent.extras?.getString("TARGET_LANGUAGE")
        // The pet side picks the table: the target when it is a pet, otherwise the source.
        val dog = targetLanguage == PetType.DOG.name || (targetLanguage != PetType.CAT.name && currentLanguage == PetType.DOG.name)
        soundItem = (if (dog) BodyLanguageData.languageDogList else BodyLanguageData.languageCatList).random()
        // soundItem was assigned on the line above, so the non-null assertion holds; title is a
        // string resource id.
        binding.tvResult.text = getString(soundItem!!.title)


        val showResult: () -> Unit = {
            binding.layoutLoading.visibility = View.GONE
            binding.layoutResult.visibility = View.VISIBLE
        }
        val playResult: () -> Unit = {
            soundItem?.let { soundPoolManager.playSound(it.soundRes) }
        }
        // Shows the result, then plays its sound.
        CoroutineScope(Dispatchers.Main).launch {
            showResult()
            playResult()
        }

    }

    /**
     * Releases the helper's sound resources together with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        soundPoolManager.release()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen requests the native ad again.
        AdManager.loadNativeAdWithDefaults(this, binding.nativeAds, R.string.native_pet_translate)
    }
}
