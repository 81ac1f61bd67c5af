package com.seltavia.aitranslator.ui.features.cry_translate

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.BaseAdActivity
import app.ads.AdManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.ui.BaseActivity
import app.ui.actions.CryTranslateClickAction
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.get_audio.AudiosActivity
import com.seltavia.aitranslator.ui.features.video.VideoActivity
import app.binding.ActivityCryTranslateBinding
import dialogs.CryTranslateDialogHost
import app.dialog2.RecordVoiceDialogFragment
import app.dialog2.RecordVoiceDialogListener
import app.dialog2.ConfirmDialogListener
import app.ocr.PermissionUtils
import app.prefs.CameraPermissionPrefs
import app.store.dao.SoundPoolManager
import views.ViewUtils

class CryTranslateActivity : BaseActivity(), CryTranslateDialogHost,
    RecordVoiceDialogListener, ConfirmDialogListener {

    override fun openAppSettings() = PermissionUtils.openAppSettings(this, 100)

    lateinit var binding: ActivityCryTranslateBinding
    lateinit var soundPoolManager: SoundPoolManager
    val recordVoiceDialog = RecordVoiceDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent, then wrapped by the binding.
        binding = ActivityCryTranslateBinding.bind(layoutInflater.inflate(R.layout.activity_cry_translate, null))


        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // These sound clips (and the get-voice clip) are held until release() in onDestroy.
        soundPoolManager = SoundPoolManager(
            this, listOf(R.raw.baby_crying, R.raw.babu_laugh, R.raw.baby_coo, 2131820581)
        )
        binding.adLayout.tvTitleAd.text = getString(R.string.baby_translate)
        with(binding) {
            ViewUtils.bindClick(CryTranslateClickAction(this@CryTranslateActivity, 0), adLayout.ivBack)
            ViewUtils.bindClick(CryTranslateClickAction(this@CryTranslateActivity, 1), adLayout.ivPremium)
            ViewUtils.bindClick(CryTranslateClickAction(this@CryTranslateActivity, 2), adLayout.ivSettings)
            ViewUtils.bindClick(CryTranslateClickAction(this@CryTranslateActivity, 3), clGetVoice)
            ViewUtils.bindClick(CryTranslateClickAction(this@CryTranslateActivity, 4), tvUploadVideo)
            ViewUtils.bindClick(CryTranslateClickAction(this@CryTranslateActivity, 5), tvUploadRecord)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPoolManager.release()
    }

    override fun onRequestPermission() {
        requestPermissions(PermissionUtils.mediaPermissions, 101)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults is empty when the request is interrupted, so the size check comes
            // before reading index 0.
            100 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(this@CryTranslateActivity, VideoActivity::class.java)
                intent.putExtra("TARGET_LANGUAGE", "BABY")
                BaseAdActivity.startActivityWithAd(this@CryTranslateActivity, intent, false, 6)
            } else if (!PermissionUtils.shouldShowRationale(this@CryTranslateActivity, arrayOf(PermissionUtils.mediaVideoPermission))) {
                if (CameraPermissionPrefs.sharedPreferences.getBoolean(
                        "IS_FIRST_REQUEST_VIDEO_PERMISSIONS", false
                    )
                ) {
                    PermissionUtils.showSampleDialog(supportFragmentManager)
                }
            } else {
                CameraPermissionPrefs.sharedPreferences.edit().putBoolean(
                    "IS_FIRST_REQUEST_VIDEO_PERMISSIONS", true
                ).apply()
            }

            // Audio has no first-request flag, so the settings dialog appears whenever no
            // rationale is due, including right after the first denial.
            102 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(this@CryTranslateActivity, AudiosActivity::class.java)
                intent.putExtra("TARGET_LANGUAGE", "BABY")
                BaseAdActivity.startActivityWithAd(this@CryTranslateActivity, intent, false, 6)
            } else if (!PermissionUtils.shouldShowRationale(this@CryTranslateActivity, arrayOf(PermissionUtils.mediaAudioPermission))) {
                PermissionUtils.showSampleDialog(supportFragmentManager)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // A native ad is requested again on every resume.
        AdManager.loadNative(
            this@CryTranslateActivity, binding.nativeAds, R.string.native_all_screen, AdManager.nativeAdStyle
        )
    }
}
