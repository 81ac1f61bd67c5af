package com.seltavia.aitranslator.ui.features.image_translate

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import app.ui.BaseActivity
import com.canhub.cropper.CropImageView
import com.seltavia.aitranslator.R
import databinding.ActivityCropImageBinding
import imageactions.CropClickAction
import imageactions.CropScreenCallback
import imageactions.StaticClickAction
import listeners.LanguageChangeListener
import app.language.StringResourceMapper
import prefs.LanguagePrefsRouter
import util.AppUtils
import util.ToastHelper
import util.ViewUtils
import views.ViewUtils as ViewVisibility

class CropImageActivity : BaseActivity(), LanguageChangeListener, CropImageView.OnCropImageCompleteListener {
    override val isNotLanguageScreen: Boolean
        get() = false

    private lateinit var imageTranslateLauncher: ActivityResultLauncher<Intent>

    val binding by lazy { ActivityCropImageBinding.inflate(layoutInflater) }
    /**
     * Lazy, so the intent is read on first use rather than at construction. It is null when the
     * caller sent no EXTRA_IMAGE_URI.
     */
    private val imageUri: Uri? by lazy { intent.getParcelableExtra<Uri>(EXTRA_IMAGE_URI) }

    /**
     * Runs when the crop view finishes. The progress indicator is hidden on every outcome. An
     * error shows a toast but does not return, because the result URI is checked separately and
     * launches translation whenever it is non-null.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        ViewVisibility.hide(binding.progress)

        if (result.error != null) {
            ToastHelper.show(2131886625, this)
        }

        val data = result.getUriFilePath(this)?.let { Uri.fromFile(java.io.File(it)) }
        if (data != null) {
            imageTranslateLauncher.launch(Intent(this, ImageTranslateActivity::class.java).apply { putExtra(ImageTranslateActivity.EXTRA_IMAGE_URI, data) })
        }
    }

    override fun showFirstLanguage(name: String) {
        val languageName = StringResourceMapper.getLabel(name)
        binding.tvLanguageFirst.setText(languageName)
    }

    override fun showSecondLanguage(name: String) {
        val languageName = StringResourceMapper.getLabel(name)
        binding.tvLanguageSecond.setText(languageName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The activity result API requires registration before the activity reaches STARTED, so
        // this must stay in onCreate.
        imageTranslateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropScreenCallback(this))

        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.cropImageView), CropScreenCallback(this))
        // onDestroy unregisters this activity from AppUtils.prefs, so language preference
        // callbacks stop with the activity.
        AppUtils.registerPrefsListener(this)

        ViewUtils.setOnSafeClickListener(CropClickAction(this, 0), binding.ivBack)
        ViewUtils.setOnSafeClickListener(CropClickAction(this, 1), binding.ivRotation)
        ViewUtils.setOnSafeClickListener(CropClickAction(this, 2), binding.tvRunTranslate)
        ViewUtils.setOnSafeClickListener(StaticClickAction.swapLanguages, binding.ivSwap)
        ViewUtils.setOnSafeClickListener(CropClickAction(this, 3), binding.tvLanguageFirst)
        ViewUtils.setOnSafeClickListener(CropClickAction(this, 4), binding.tvLanguageSecond)

        // Seeds both labels from the stored languages. Later changes arrive through
        // onSharedPreferenceChanged.
        showFirstLanguage(AppUtils.getSourceLanguage())
        showSecondLanguage(AppUtils.getTargetLanguage())

        binding.cropImageView.setImageUriAsync(imageUri)
        binding.cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onDestroy() {
        AppUtils.prefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        LanguagePrefsRouter.route(this, sharedPreferences, key)
    }

    companion object {
        const val EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI"
    }
}
