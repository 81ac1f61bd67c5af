/*
 * Wraps one of two fragment operations as a no-argument function so it can be handed to
 * runIfNotRecording; the case index picks which one.
 */
package app.valtenix.ui

import kotlin.jvm.internal.Lambda

class ResetLanguagesAction(
    private val fragment: TranslateFragment,
    private val caseIndex: Int,
) : Lambda<Unit>(0), () -> Unit {

    /** Case 0 swaps source and target language state; otherwise shows the translate layout. */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val sourceLanguage = fragment.viewModel.mutableSource
                val targetLanguage = fragment.viewModel.mutableTarget
                // Saves the old source before it is overwritten; without this both would end up
                // holding the target value.
                val sourceType = sourceLanguage.value
                sourceLanguage.value = targetLanguage.value
                targetLanguage.value = sourceType
            }
            else -> fragment.showTranslateLayout()
        }
    }
}
