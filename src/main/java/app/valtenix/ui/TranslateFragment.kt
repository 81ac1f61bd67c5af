/*
 * Drives a pet-sound translation screen where taps on language labels, upload buttons, the
 * animal-voice row and the microphone go through the view model. While a recording is in progress,
 * most of these taps are refused with a short fading message. The view model's recordState is the
 * shared gate, its recordStatus flow unlocks the microphone and voice row, and its LiveData
 * streams update the pet status and language views. Media permissions are requested per button,
 * and a denial for which no rationale should be shown opens a confirm dialog whose listener is
 * this fragment. A SoundPoolManager is created with each view and released when that view is
 * destroyed.
 */
package app.valtenix.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import ads.AdsManager
import app.ads.BaseAdActivity
import app.store.dao.SoundPoolManager
import app.ui.BaseActivity
import app.ui.BindingFragment
import app.binding.FragmentTranslateBinding
import app.dialog2.ConfirmDialogFragment
import app.dialog2.ConfirmDialogListener
import app.ocr.PermissionUtils
import util.FlowUtils
import utils.click
import views.ViewUtils

class TranslateFragment : BindingFragment<FragmentTranslateBinding>(FragmentTranslateBinding::inflate), ConfirmDialogListener {

    companion object {
        var recordState = RecordState.STOP
    }

    val viewModel: TranslateViewModel by viewModels()
    lateinit var soundPoolManager: SoundPoolManager

    /**
     * Only the right-hand slot (third argument) gets a drawable, and the zeros leave the other
     * three sides empty.
     */
    fun makeTextClickable(textView: TextView) {
        textView.isClickable = true
        textView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            2131165704,
            0
        )
    }


    /**
     * A null recordState value counts as not recording, so the action runs before the view model
     * has published any state.
     */
    fun runIfNotRecording(action: () -> Unit) {
        if (viewModel.recordState.value != RecordState.RECORDING) {
            action()
        } else {
            showMessage(getString(2131886635))
        }
    }


    /**
     * Any other type, such as OTHER, leaves the image and label as they were last set.
     */
    fun updateStatusView(type: PetType) {
        when (type) {
            PetType.CAT -> {
                binding.ivPetStatus.setImageResource(2131165763)
                binding.tvPetStatus.text = getString(2131886252)
            }

            PetType.DOG -> {
                binding.ivPetStatus.setImageResource(2131165729)
                binding.tvPetStatus.text = getString(2131886168)
            }

            else -> {}
        }
    }

    /**
     * This is the reverse of the ivBackRecord handler in onViewCreated, which shows clValteNix and
     * hides llRecord again.
     */
    fun showTranslateLayout() {
        ViewUtils.hide(binding.clValteNix)
        ViewUtils.show(binding.llRecord)
        ViewUtils.invisible(binding.ivBackRecord)
    }

    override fun openAppSettings() {
        PermissionUtils.mediaVideoPermission
        startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                    "package:" + requireActivity().packageName
                )
            ), 101
        )
    }

    fun launchIntent(intent: Intent) {
        // If the host activity is not a BaseActivity, the intent is dropped without starting
        // anything.
        val baseActivity = activity as? BaseActivity ?: return
        BaseAdActivity.startActivityWithAd(baseActivity, intent, false, 6)
    }


    /**
     * The fade-in runs from 0 to 700 ms and the fade-out is posted for 2000 ms after the call, so
     * the text stays fully visible for about 1300 ms.
     */
    fun showMessage(message: String) {
        binding.tvMessage.text = message
        binding.tvMessage.animate().alpha(1f).setDuration(700)
        binding.tvMessage.postDelayed({
            // This uses _binding with safe calls because the view may have been destroyed during
            // the 2 s delay.
            _binding?.tvMessage?.animate()?.alpha(0f)?.setDuration(700)
        }, 2000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the creation in onViewCreated, so each view lifetime owns its own sound
        // pool.
        soundPoolManager.releaseSounds()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100: video permission, 102: audio permission
        when (requestCode) {
            100 -> {
                // Only the first result is checked, since each request code asks for one
                // permission, and an empty array falls to the denied branch.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ValteNixClickAction(this, 2).invoke(null)
                } else {
                    // After a denial with no rationale to show, the dialog is the remaining path
                    // to the user, and it reports back through this fragment's
                    // ConfirmDialogListener methods such as openAppSettings.
                    if (!PermissionUtils.shouldShowRationaleInFragment(
                            this, arrayOf(PermissionUtils.mediaVideoPermission)
                        )
                    ) {
                        ConfirmDialogFragment().apply {
                            listener = this@TranslateFragment
                        }.show(childFragmentManager, "DialogSample")
                    }
                }
            }

            // This follows the same grant-or-dialog pattern as code 100, for the audio permission.
            102 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ValteNixClickAction(this, 3).invoke(null)
            } else {
                if (!PermissionUtils.shouldShowRationaleInFragment(
                        this, arrayOf(PermissionUtils.mediaAudioPermission)
                    )
                ) {
                    ConfirmDialogFragment().apply {
                        listener = this@TranslateFragment
                    }.show(childFragmentManager, "DialogSample")
                }
            }
        }

    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen requests the native ad again.
        AdsManager.loadNativeAdWithDefaults(
            requireContext(), binding.nativeAds,
            2131886819, AdsManager.isAdsEnabled
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        soundPoolManager = SoundPoolManager(requireContext(), listOf(2131820581))
        // The lambdas below capture this local copy of the binding.
        val binding = binding
        // Unlike the label, spinner and upload handlers, this one is not gated by
        // runIfNotRecording.
        click({ showTranslateLayout() }, binding.tvCurrentLanguage)
        click({
            runIfNotRecording { makeTextClickable(binding.tvTargetLanguage) }
        }, binding.tvTargetLanguage)
        click({
            runIfNotRecording { makeTextClickable(binding.tvSpinnerLeft) }
        }, binding.tvSpinnerLeft)
        click({
            runIfNotRecording { makeTextClickable(binding.tvSpinnerRight) }
        }, binding.tvSpinnerRight)
        click({ ValteNixClickAction(this, 1).invoke(null) }, binding.ivSwap)
        click({
            runIfNotRecording {
                requestPermissions(arrayOf(PermissionUtils.mediaVideoPermission), 100)
            }
        }, binding.tvUploadVideo)
        click({
            runIfNotRecording {
                requestPermissions(arrayOf(PermissionUtils.mediaAudioPermission), 102)
            }
        }, binding.tvUploadRecord)
        click({
            runIfNotRecording { soundPoolManager.playSound() }
        }, binding.llAnimalVoice)
        click({
            runIfNotRecording {
                ViewUtils.show(binding.clValteNix)
                ViewUtils.hide(binding.llRecord)
            }
        }, binding.ivBackRecord)

        val micView = binding.ivMicVoice
        click({
            // Taps are ignored while the mic is disabled, which lasts from a stop request until
            // recordStatus emits a non-RECORDING state.
            if (!micView.isEnabled) {
                return@click
            }
            // When recording, this asks for STOP and locks the mic, and otherwise it asks to
            // start; both requests pass PetType.OTHER.
            if (viewModel.recordState.value == RecordState.RECORDING) {
                viewModel.onRecordButtonClick(PetType.OTHER, RecordState.STOP)
                micView.isEnabled = false
            } else {
                viewModel.onRecordButtonClick(PetType.OTHER, RecordState.RECORDING)
            }
        }, micView)
        micView.setOnLongClickListener(PetLongClickListener(this))

        FlowUtils.collectWhileViewStarted(this, viewModel.recordStatus) {
            // Any non-RECORDING emission unlocks both the mic and the animal-voice row, while a
            // RECORDING emission leaves them unchanged.
            if (it != RecordState.RECORDING) {
                binding.llAnimalVoice.isEnabled = true
                binding.ivMicVoice.isEnabled = true
            }
        }
        FlowUtils.collectWhileViewStarted(this, viewModel.playSoundEvent) {
            soundPoolManager.playSound()
        }
        // These observers are bound to viewLifecycleOwner, so they stop with the view rather than
        // the fragment.
        viewModel.petType.observe(viewLifecycleOwner) { updateStatusView(it) }
        viewModel.sourceLanguage.observe(viewLifecycleOwner, FunctionObserverAdapter(ValteNixClickAction(this, 6)))
        viewModel.targetLanguage.observe(viewLifecycleOwner, FunctionObserverAdapter(ValteNixClickAction(this, 7)))
        viewModel.recordState.observe(viewLifecycleOwner, FunctionObserverAdapter(ValteNixClickAction(this, 8)))
    }

}
