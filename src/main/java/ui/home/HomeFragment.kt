/*
 * Home screen fragment that shows the chosen source and target language names and sends taps on
 * its cards and icons to the translator, voice, chat, camera, overlay and learning screens, most
 * of them started through the host activity's startActivityWithAd. onViewCreated wires everything:
 * it registers two activity-result launchers, subscribes to language preference changes, fills
 * both labels from LanguagePrefs and attaches the click handlers. The labels are updated through
 * the LanguageLabelListener callbacks, and the preference subscription is dropped in
 * onDestroyView. The camera tap checks for camera hardware, then the CAMERA permission, and
 * chooses between invoking requestCamera, showing a sample dialog or launching a system permission
 * request.
 */
package ui.home

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ads.startActivityWithAd
import app.binding.FragmentHomeBinding
import app.dialog2.OverlayPermissionDialog
import app.dialog2.OverlayPermissionListener
import app.lang.LanguageUtils
import app.ocr.PermissionUtils
import app.prefs.CameraPermissionPrefs
import app.prefs.LanguageLabelListener
import app.prefs.LanguagePrefs
import app.ui.BindingFragment
import app.ui.ToastUtils
import app.view.ViewUtils
import com.seltavia.aitranslator.ui.features.chat_translate.ChatTranslateActivity
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsActivity
import com.seltavia.aitranslator.ui.features.learn.new_word.LearnNewWordActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity
import com.seltavia.aitranslator.ui.features.voice_translate.VoiceTranslateActivity

/**
 * Implements LanguageLabelListener to receive label updates and OverlayPermissionListener, for
 * which it supplies openAppSettings.
 */
class HomeFragment : BindingFragment<FragmentHomeBinding?>(FragmentHomeBinding::inflate),
    LanguageLabelListener, OverlayPermissionListener {
    /**
     * Stays null until onViewCreated registers it, and the camera handler calls it through ?., so
     * a launch before registration does nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Assigned in onViewCreated, so calling openAppSettings before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    /**
     * Computed once, on the first getHomeActivity call, from OverlayPermissionInflater(this, 0),
     * and then cached for the fragment's lifetime.
     */
    val activityLazy: Lazy<Any?> = lazy(OverlayPermissionInflater(this, 0))

    override val isBackEnabled: Boolean
        get() = false

    fun getHomeActivity(): HomeActivity {
        // If the lazy value is not a HomeActivity, this cast throws ClassCastException on every
        // tap that needs the host.
        return activityLazy.value as HomeActivity
    }

    override fun openAppSettings() {
        // Opens this app's details page in system settings; the result goes to
        // ImageCapturePermissionCallback(this, 1), registered in onViewCreated.
        settingsLauncher.launch(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + requireContext().packageName)
            )
        )
    }

    override fun setSourceLabel(key: String) {
        // binding!! requires a live view, so this must only run between onViewCreated and
        // onDestroyView.
        binding!!.layoutSource.tvLanguage.setText(LanguageUtils.getLanguageName(key))
    }

    override fun setTargetLabel(key: String) {
        binding!!.layoutTarget.tvLanguage.setText(LanguageUtils.getLanguageName(key))
    }

    override fun onDestroyView() {
        // Unsubscribes from language preference changes before the view and its binding go away,
        // so the label setters stop being reached.
        LanguagePrefs.prefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only forwards to the interface's default handling and adds no behaviour of its own.
        super.onSharedPreferenceChanged(sharedPreferences, key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both launchers share one callback class, told apart by the second argument: 0 receives
        // the Boolean grant result of the CAMERA request, 1 the ActivityResult returned from
        // settings.
        permissionLauncher = registerForActivityResult(
            RequestPermission(),
            ImageCapturePermissionCallback(this, 0) as ActivityResultCallback<Boolean>
        )
        settingsLauncher = registerForActivityResult(
            StartActivityForResult(),
            ImageCapturePermissionCallback(this, 1) as ActivityResultCallback<ActivityResult>
        )
        LanguagePrefs.registerPrefsListener(this)
        // Fills the labels once from the stored languages; later changes arrive through the
        // listener registered just above.
        setSourceLabel(LanguagePrefs.getSourceLanguage())
        setTargetLabel(LanguagePrefs.getTargetLanguage())
        ViewUtils.setOnSingleClickListener({
            getHomeActivity().startActivityWithAd(
                TranslatorActivity.newIntent(requireContext(), null)
            )
        }, binding!!.tvHintTranslate)
        // Does not touch the labels itself; any refresh after this call has to come through the
        // preference listener.
        ViewUtils.setOnSingleClickListener({ LanguagePrefs.saveLanguagePreferences() },
            binding!!.ivReverse)
        ViewUtils.setOnSingleClickListener({
            getHomeActivity().startActivityWithAd(
                DownloadModelActivity.newSourceLanguageIntent(
                    requireContext(),
                    false
                )
            )
        }, binding!!.layoutSource.root)
        ViewUtils.setOnSingleClickListener({
            getHomeActivity().startActivityWithAd(
                DownloadModelActivity.newTargetLanguageIntent(
                    requireContext(),
                    false
                )
            )
        }, binding!!.layoutTarget.root)
        ViewUtils.setOnSingleClickListener({
            getHomeActivity().startActivityWithAd(
                Intent(requireContext(), VoiceTranslateActivity::class.java)
            )
        }, binding!!.ivMic)
        ViewUtils.setOnSingleClickListener({
            // Without any camera, front or back, the tap only shows a toast and requests no
            // permission.
            if (!requireContext().packageManager
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            ) {
                ToastUtils.show(requireContext(), "Camera not found")
            } else {
                val activity = getHomeActivity()
                val requestCamera = OverlayPermissionInflater(this, 1)
                // For example, on a first request with no rationale (true, false) the sample
                // dialog is shown; with a rationale (either, true) or after the first request
                // (false, false) the system CAMERA request is launched.
                val handleNoPermission = { shouldShowRationale: Boolean ->
                    val isFirstRequest = CameraPermissionPrefs.isFirstCameraRequest()
                    if (isFirstRequest && !shouldShowRationale) {
                        PermissionUtils.showSampleDialog(requireActivity().supportFragmentManager)
                    } else {
                        permissionLauncher?.launch(Manifest.permission.CAMERA)
                    }
                }
                // Granted: open the camera; otherwise report whether a rationale should be shown
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    requestCamera.invoke()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    handleNoPermission(true)
                } else {
                    handleNoPermission(false)
                }
            }
        }, binding!!.ivCamera)
        ViewUtils.setOnSingleClickListener({
            val intent =
                Intent(requireContext(), ChatTranslateActivity::class.java)
            // CLEAR_TOP makes an existing ChatTranslateActivity in the task come forward with the
            // activities above it closed, rather than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            getHomeActivity().startActivityWithAd(intent)
        }, binding!!.cvQuickTranslate)
        ViewUtils.setOnSingleClickListener({
            // The word-lock card opens a dialog in the activity's fragment manager instead of
            // starting an activity, so no startActivityWithAd call is made here.
            OverlayPermissionDialog().showIn(requireActivity().supportFragmentManager)
        }, binding!!.cvWordLock)
        // The learning screens: phrasebook exercises, expressions and new words.
        ViewUtils.setOnSingleClickListener({
            getHomeActivity().startActivityWithAd(Intent(requireContext(), VocabularyExerciseActivity::class.java))
        }, binding!!.cvExercises)
        ViewUtils.setOnSingleClickListener({
            getHomeActivity().startActivityWithAd(Intent(requireContext(), LanguageExpressionsActivity::class.java))
        }, binding!!.cvExpressions)
        ViewUtils.setOnSingleClickListener({
            getHomeActivity().startActivityWithAd(Intent(requireContext(), LearnNewWordActivity::class.java))
        }, binding!!.cvNewWords)
    }
}
