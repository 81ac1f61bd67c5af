package app.valtenix.ui

import app.binding.FragmentTranslateBinding
import kotlin.jvm.internal.Lambda
import util.invisible

/** Click handlers for the two spinner rows. */
class LanguageSpinnerClickAction(
    private val fragment: TranslateFragment,
    private val binding: FragmentTranslateBinding,
    private val caseIndex: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * This takes the binding first and builds the same object as the primary constructor.
     */
    constructor(
        binding: FragmentTranslateBinding,
        fragment: TranslateFragment,
        caseIndex: Int
    ) : this(fragment, binding, caseIndex)

    /**
     * The argument is ignored. Only indexes 0 and 1 are gated by runIfNotRecording. Index 2 and
     * every other index hide and refresh regardless of recording state.
     */
    override fun invoke(it: Any?): Any {

        when (caseIndex) {


            // Toggle the left spinner when not recording.
            0 -> {
                fragment.runIfNotRecording(SpinnerVisibilityToggle(binding, 0))

            }

            // Toggle the right spinner when not recording.
            1 -> {
                fragment.runIfNotRecording(SpinnerVisibilityToggle(binding, 1))

            }

            // Hide the left spinner and refresh the languages.
            2 -> {
                binding.tvSpinnerLeft.invisible()
                fragment.viewModel.refreshLanguages()
            }


            // Hide the right spinner and refresh the languages.
            else -> {
                binding.tvSpinnerRight.invisible()
                fragment.viewModel.refreshLanguages()

            }
        }
        return Unit
    }
}
