/*
 * Handles the translate screen's button clicks and observed state changes, choosing the behaviour
 * by a case index given at construction. Cases 1 and 5 defer their work to
 * fragment.runIfNotRecording through a ResetLanguagesAction. The media buttons check a permission
 * before launching an activity. The state cases cast the incoming value to PetType or RecordState
 * and rewrite labels and visibility on the fragment's binding. The record-state case also writes
 * TranslateFragment.recordState and, for ordinal 2, opens the result screen.
 */
package app.valtenix.ui

import android.content.Intent
import app.ocr.PermissionUtils
import com.seltavia.aitranslator.ui.features.get_audio.AudiosActivity
import com.seltavia.aitranslator.ui.features.result_translate.ResultValteNixActivity
import com.seltavia.aitranslator.ui.features.video.VideoActivity
import kotlin.jvm.internal.Lambda
import util.gone
import util.invisible
import util.visible

/** Click and state [Function1] handlers for [TranslateFragment]. */
class ValteNixClickAction(
    private val fragment: TranslateFragment,
    private val caseIndex: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * The click cases 0 to 5 ignore p1; cases 6, 7 and the default cast it and throw if it is null
     * or of another type.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {

            // Record button: stop an active recording, otherwise show a hint.
            0 -> {
                // Any state other than STOP and FINISHED is treated as an active recording.
                if (fragment.viewModel.recordStateFlow.value != RecordState.STOP &&
                    fragment.viewModel.recordStateFlow.value != RecordState.FINISHED) {
                    fragment.viewModel.stopRecording()
                } else {
                    // Nothing is stopped in this branch; the user only gets a message.
                    fragment.showMessage(fragment.getString(2131886636))
                }
            }

            // Swap source and target languages when not recording.
            1 -> {
                // The swap happens only if runIfNotRecording lets it run; ResetLanguagesAction
                // case 0 exchanges the source and target values.
                fragment.runIfNotRecording(ResetLanguagesAction(fragment, 0))
            }

            // Video button: open [VideoActivity] once the media permission is granted.
            2 -> {
                // Only this one permission is checked; when it is held the activity starts at
                // once, otherwise only the denied permissions are requested.
                val permission = PermissionUtils.mediaVideoPermission

                if (PermissionUtils.hasPermission(fragment.requireContext(), permission)) {
                    Intent(fragment.requireContext(), VideoActivity::class.java).apply {
                        // Each extra carries a language name, or null when that language value is
                        // unset.
                        putExtra("CURRENT_LANGUAGE", fragment.viewModel.sourceLanguage.value?.name)
                        putExtra("TARGET_LANGUAGE", fragment.viewModel.targetLanguage.value?.name)
                    }.also { fragment.launchIntent(it) }
                } else {
                    // If getDeniedPermissions returns null, no request is made and the click does
                    // nothing.
                    PermissionUtils.getDeniedPermissions(fragment.requireContext(), arrayOf(permission))
                        ?.let { deniedPermissions ->
                            fragment.requestPermissions(deniedPermissions, 100)
                        }
                }
            }


            // Audio button: open [AudiosActivity] once the media permission is granted.
            3 -> {
                // Mirrors case 2 with the audio permission and AudiosActivity.
                val permission = PermissionUtils.mediaAudioPermission

                if (PermissionUtils.hasPermission(fragment.requireContext(), permission)) {
                    Intent(fragment.requireContext(), AudiosActivity::class.java).apply {
                        putExtra("CURRENT_LANGUAGE", fragment.viewModel.sourceLanguage.value?.name)
                        putExtra("TARGET_LANGUAGE", fragment.viewModel.targetLanguage.value?.name)
                    }.also { fragment.launchIntent(it) }
                } else {
                    // The request differs from the video branch only in the permission and in its
                    // request code, 102 instead of 100.
                    PermissionUtils.getDeniedPermissions(fragment.requireContext(), arrayOf(permission))
                        ?.let { deniedPermissions ->
                            fragment.requestPermissions(deniedPermissions, 102)
                        }
                }
            }


            // Show the record layout in place of the pet translate layout.
            4 -> {
                // Unlike case 5, this switch has no runIfNotRecording guard, so it runs even while
                // recording.
                val binding = fragment.binding
                binding.clValteNix.gone()
                binding.llRecord.visible()
                binding.ivBackRecord.visible()


            }

            // Show the translate layout when not recording.
            5 -> {
                // ResetLanguagesAction case 1 only calls showTranslateLayout, so nothing happens
                // while recording.
                fragment.runIfNotRecording(ResetLanguagesAction(fragment, 1))
            }


            // Current spinner language: update UI visibility when language changes.
            6 -> {
                // updateStatusView runs before the ordinal switch, for every value, including
                // ordinals with no branch.
                val language_Left = p1 as PetType
                fragment.updateStatusView(language_Left)
                // Ordinals 0 and 1 write the same two strings in opposite places: ordinal 0 puts
                // the first on tvCurrentLanguage and the second on tvSpinnerLeft, and ordinal 1
                // reverses them. Ordinals above 2 change nothing further.
                when (language_Left.ordinal) {
                    0 -> {
                        with(fragment.binding) {
                            tvCurrentLanguage.text = fragment.getString(2131886251)
                            tvSpinnerLeft.text = fragment.getString(2131886166)
                        }
                        fragment.makeTextClickable(fragment.binding.tvCurrentLanguage)
                        fragment.showTranslateLayout()
                    }
                    1 -> {
                        with(fragment.binding) {
                            tvCurrentLanguage.text = fragment.getString(2131886166)
                            tvSpinnerLeft.text = fragment.getString(2131886251)
                        }
                        fragment.makeTextClickable(fragment.binding.tvCurrentLanguage)
                        fragment.showTranslateLayout()
                    }
                    // Ordinal 2 locks the label: not clickable and with no compound drawables. It
                    // hides the left spinner and shows the record block with its back button
                    // invisible. It skips makeTextClickable and showTranslateLayout.
                    2 -> {
                        with(fragment.binding) {
                            tvCurrentLanguage.text = fragment.getString(2131886352)
                            tvSpinnerLeft.invisible()
                            tvCurrentLanguage.isClickable = false
                            tvCurrentLanguage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            clValteNix.gone()
                            llRecord.visible()
                            ivBackRecord.invisible()
                        }
                    }
                }
            }


            // Target spinner language: update UI visibility when language changes.
            7 -> {
                // Follows case 6 for the target side, but never calls showTranslateLayout, and for
                // ordinal 2 it leaves the layout blocks as they are.
                val language_Right = p1 as PetType
                fragment.updateStatusView(language_Right)

                when (language_Right.ordinal) {
                    0 -> {
                        with(fragment.binding) {
                            tvTargetLanguage.text = fragment.getString(2131886251)
                            tvSpinnerRight.text = fragment.getString(2131886166)
                        }
                        fragment.makeTextClickable(fragment.binding.tvTargetLanguage)
                    }
                    1 -> {
                        with(fragment.binding) {
                            tvTargetLanguage.text = fragment.getString(2131886166)
                            tvSpinnerRight.text = fragment.getString(2131886251)
                        }
                        fragment.makeTextClickable(fragment.binding.tvTargetLanguage)
                    }
                    2 -> {
                        with(fragment.binding) {
                            tvTargetLanguage.text = fragment.getString(2131886352)
                            tvSpinnerRight.invisible()
                            tvTargetLanguage.isClickable = false
                            tvTargetLanguage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                        }
                    }
                }
            }

            // Recording state: adjust title, subtitle, and lottie animation visibility.
            else -> {
                // The class-level field is written before any view change, so it holds the state
                // even for ordinals with no branch.
                val state = p1 as RecordState
                TranslateFragment.recordState = state

                // Ordinal 2 resets the labels like ordinal 0 and then opens
                // ResultValteNixActivity. Each emission of ordinal 2 launches it again.
                when (state.ordinal) {
                    0 -> {
                        fragment.binding.lottieView.gone()
                        fragment.binding.tvResultTitle.text = fragment.getString(2131886642)
                        fragment.binding.tvResultSubtitle.text = fragment.getString(2131886654)
                    }
                    // Within this switch, ordinal 1 is the only state that shows the lottie
                    // animation.
                    1 -> {
                        fragment.binding.lottieView.visible()
                        fragment.binding.tvResultTitle.text = fragment.getString(2131886717)
                        fragment.binding.tvResultSubtitle.text = fragment.getString(2131886655)
                    }
                    2 -> {
                        fragment.binding.lottieView.gone()
                        fragment.binding.tvResultTitle.text = fragment.getString(2131886642)
                        fragment.binding.tvResultSubtitle.text = fragment.getString(2131886654)
                        // The current source and target values are passed as they are, including
                        // null.
                        fragment.launchIntent(
                            ResultValteNixActivity.create(
                                context = fragment.requireActivity(),
                                fromLanguage = fragment.viewModel.sourceLanguage.value,
                                toLanguage = fragment.viewModel.targetLanguage.value
                            )
                        )
                    }
                    else -> Unit
                }
            }
        }
        return Unit
    }
}
