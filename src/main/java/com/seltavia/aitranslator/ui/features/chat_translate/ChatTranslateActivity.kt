/*
 * Shows the quick-translate screen, which turns BubbleTranslateService on and off and displays the
 * chosen source and target languages. Tapping the off button sends the user to overlay settings or
 * shows a BubblePermissionDialog, and sets isRequestingPermission. When the user returns, onResume
 * starts the service only if that flag is set and the accessibility service, the overlay
 * permission and the bubble state all allow it, then clears the flag. The flag survives recreation
 * through the saved instance state. A BubbleStateReceiver listens for local bubble cancel and open
 * broadcasts from onCreate until onDestroy, and changes to language preferences are passed to
 * LanguagePrefsRouter.
 */
package com.seltavia.aitranslator.ui.features.chat_translate

import app.ads.AdsManager

import app.accessibility.AccessibilityUtils

import app.common.ActionRunnable

import app.dialog2.BubblePermissionDialog

import app.ext.onClick

import app.language.StringResourceMapper

import app.prefs.AppPreferences
import app.prefs.CameraPermissionPrefs
import app.prefs.LanguageChangeListener

import app.ui.BaseActivity

import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.content.edit
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.databinding.ActivityChatTranslateBinding
import com.seltavia.aitranslator.databinding.LayoutCameraPermissionDialogBinding
import com.seltavia.aitranslator.service.BubbleTranslateService
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity

import kotlinx.coroutines.flow.flow
import prefs.LanguagePrefsRouter
import util.AppUtils
import util.FlowUtils

class ChatTranslateActivity : BaseActivity(), LanguageChangeListener {

    /**
     * Lazy, so the first access inflates the layout and every later access, including the language
     * setters, uses that same view tree.
     */
    val binding by lazy { ActivityChatTranslateBinding.inflate(layoutInflater) }

    private var bubbleReceiver: BubbleStateReceiver? = null
    /**
     * Guards against registering the receiver twice in onCreate and unregistering it twice in
     * onDestroy.
     */
    private var isReceiverRegistered = false
    /**
     * Set when the user leaves to grant a permission, and read and cleared in onResume, so each
     * tap allows at most one attempt to start the service.
     */
    private var isRequestingPermission = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted callbacks are removed from handler in onDestroy, so nothing queued runs after the
     * activity is gone.
     */
    private val dismissRunnable = ActionRunnable(this, 27)

    override val isNotLanguageScreen: Boolean get() = false

    /**
     * Shows the display name that StringResourceMapper gives for the code. setFirstLanguage below
     * does the same for tvFirst.
     */
    override fun setSecondLanguage(languageCode: String?) {
        binding.apply {
            tvSecond.setText(StringResourceMapper.toDisplayName(languageCode))
        }
    }

    override fun setFirstLanguage(languageCode: String?) {
        binding.apply {
            tvFirst.setText(StringResourceMapper.toDisplayName(languageCode))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Restores a pending request if the activity was recreated while the user was in settings.
        // A fresh start defaults to false.
        isRequestingPermission =
            savedInstanceState?.getBoolean("KEY_IS_REQUESTING_PERMISSION") ?: false

        if (!isReceiverRegistered) {
            bubbleReceiver = BubbleStateReceiver(this)

            val broadcastManager = LocalBroadcastManager.getInstance(this)

            val intentFilter = IntentFilter()
            intentFilter.addAction("ACTION_BUBBLE_CANCEL")
            intentFilter.addAction("ACTION_BUBBLE_OPEN")

            // The !! cannot fail here because bubbleReceiver was assigned just above.
            broadcastManager.registerReceiver(bubbleReceiver!!, intentFilter)

            isReceiverRegistered = true
        }

        // Sets up the language preferences this activity listens to
        AppUtils.registerPrefsListener(this)

        binding.layoutHeader.tvTitle.text = getString(R.string.scan_translate_camera)

        setFirstLanguage(AppUtils.getSourceLanguage())
        setSecondLanguage(AppUtils.getTargetLanguage())

        // Both toggles stay disabled until updateOverlayState sets their real state from the flow
        // below.
        binding.ivOn.isEnabled = false
        binding.ivOff.isEnabled = false

        val sharePres = CameraPermissionPrefs.sharedPreferences
        // The key defaults to false, so the dialog is shown on the first visit only. Writing true
        // right after showing it keeps it from appearing again. The info button can still open it
        // at any time.
        val isFirstShowDialogQuickTran =
            sharePres.getBoolean("IS_FIRST_SHOW_DIALOG_QUICK_TRANS", false)

        if (!isFirstShowDialogQuickTran) {
            showPermissionDialog()
            sharePres.edit { putBoolean("IS_FIRST_SHOW_DIALOG_QUICK_TRANS", true) }
        }

        binding.apply {
            layoutHeader.ivBack.onClick {
                finish()
            }

            layoutHeader.ivInformation.onClick {
                showPermissionDialog()
            }

            tvFirst.onClick {
                startActivity(DownloadModelActivity.createSourceModelIntent(this@ChatTranslateActivity))
            }

            tvSecond.onClick {
                startActivity(DownloadModelActivity.createTargetModelIntent(this@ChatTranslateActivity))
            }

            // If the accessibility service is already enabled, only the overlay permission is
            // left, so the user goes to that settings screen. Otherwise the bubble permission
            // dialog is shown. In both cases the flag is set so that onResume tries to start the
            // service.
            ivOff.onClick {
                if (AccessibilityUtils.isServiceEnabled(this@ChatTranslateActivity, BubbleTranslateService::class.java)) {
                    startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
                } else {
                    BubblePermissionDialog().show(supportFragmentManager, null)
                }

                isRequestingPermission = true
            }

            ivOn.onClick {
                // Stops the service directly. The toggle's appearance changes only when
                // updateOverlayState runs again.
                stopService(Intent(this@ChatTranslateActivity, BubbleTranslateService::class.java))
            }

            ivReverse.onClick {
                // The language swap is left to AppUtils. The text views change only through the
                // preference listener path.
                AppUtils.saveLanguagePreferences()
            }
        }

        // Keeps the on/off toggle in line with the bubble service state
        FlowUtils.collectWhileStarted(
            this,
            flow {
                // The flow checks once whether the accessibility service is enabled and emits that
                // single value each time it is collected.
                emit(
                    AccessibilityUtils.isServiceEnabled(
                        this@ChatTranslateActivity,
                        BubbleTranslateService::class.java
                    )
                )
            }
        ) { isRunning: Boolean ->
            updateOverlayState(isRunning)
        }
    }

    override fun onDestroy() {
        if (isReceiverRegistered) {
            val broadcastManager = LocalBroadcastManager.getInstance(this)
            // The !! is safe because isReceiverRegistered is true only after bubbleReceiver has
            // been assigned.
            broadcastManager.unregisterReceiver(bubbleReceiver!!)
            isReceiverRegistered = false
        }

        // Removes this activity as a listener on AppUtils.prefs.
        AppUtils.prefs.unregisterOnSharedPreferenceChangeListener(this)

        // Removes any callbacks still posted to handler.
        handler.removeCallbacks(dismissRunnable)

        super.onDestroy()
    }

    override fun onResume() {
        // Reset on every resume, before the base class handles its own onResume.
        AdsManager.isAdShowing = false
        super.onResume()

        binding.apply {
            AdsManager.loadNativeAdWithDefaults(
                this@ChatTranslateActivity,
                nativeAds,
                2131886793,
                AdsManager.nativeAdStyle,
            )

            if (isRequestingPermission) {
                // All three checks must pass. For example, if the user comes back with overlay
                // permission granted, the accessibility service enabled and no bubble showing, the
                // service starts. If overlay permission was denied, nothing starts, and the flag
                // is still cleared below.
                if (!AppPreferences.isBubbleShowing() &&
                    AccessibilityUtils.isServiceEnabled(
                        this@ChatTranslateActivity,
                        BubbleTranslateService::class.java
                    ) && Settings.canDrawOverlays(this@ChatTranslateActivity)
                ) {
                    startService(Intent(this@ChatTranslateActivity,
                        BubbleTranslateService::class.java))
                }
            }
            isRequestingPermission = false
        }
    }

    fun updateOverlayState(isOn: Boolean) {
        // The toggle counts as on only when both the service flag and the overlay permission hold.
        // If the service is running but the overlay permission was revoked, the screen shows the
        // off state, the off button is visible and enabled, the on button is hidden and the hand
        // animation plays.
        val isPermissionGranted = isOn && Settings.canDrawOverlays(this)

        binding.apply {
            val statusText =
                if (isPermissionGranted) R.string.quick_translate_on else R.string.quick_translate_off
            tvTurnOnTxt.text = getString(statusText)
            vMain.isSelected = isPermissionGranted
            tvFirst.apply {
                isEnabled = isPermissionGranted
                isSelected = isPermissionGranted
            }
            tvSecond.apply {
                isSelected = isPermissionGranted
                setEnabled(isPermissionGranted)
            }
            ivReverse.apply {
                setEnabled(isPermissionGranted)
            }
            val isOffMode = !isPermissionGranted
            ivOff.apply {
                setEnabled(isOffMode)
                // INVISIBLE keeps the button's space in the layout, while lavHand below uses GONE
                // and gives its space up.
                visibility = if (isPermissionGranted) View.INVISIBLE else View.VISIBLE
            }
            ivOn.apply {
                setEnabled(isPermissionGranted)
                visibility = if (isOffMode) View.INVISIBLE else View.VISIBLE
            }
            lavHand.visibility = if (isOffMode) View.VISIBLE else View.GONE
        }
    }

    private fun showPermissionDialog() {
        val inflater = layoutInflater
        // This local binding shadows the activity's binding and is used only for the dialog's
        // views.
        val binding = LayoutCameraPermissionDialogBinding.inflate(inflater)

        val alertDialog = MaterialAlertDialogBuilder(this)
            .create()
        alertDialog.setView(binding.root)

        // A transparent window background lets the dialog layout's own background show instead of
        // the default dialog frame.
        alertDialog.window?.setBackgroundDrawable(android.graphics.Color.TRANSPARENT.toDrawable())

        binding.btnGoToSetting.onClick {
            alertDialog.dismiss()
        }

        // Because the dialog cannot be cancelled, btnGoToSetting is the only way to close it, and
        // that button only dismisses the dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the pending-request flag so that onCreate can read it back after the activity is
        // recreated.
        outState.putBoolean("KEY_IS_REQUESTING_PERMISSION", isRequestingPermission)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Hands each preference change, with its key, to LanguagePrefsRouter together with this
        // activity.
        LanguagePrefsRouter.route(this, sharedPreferences, key)
    }

    companion object
}
