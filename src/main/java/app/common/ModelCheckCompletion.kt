/*
 * A completion handler that sets the view model's UI state from two shared flags and ignores the
 * cause.
 */
package app.common

import app.ui.extend.ExtendViewModel
import app.ui.state.DismissState
import app.ui.state.ErrorState
import kotlin.jvm.internal.Ref

/** Completion of the offline dialog's model check (kind 4): both models present dismisses, else error. */
class ModelCheckCompletion(
    private val isSourceDownloaded: Ref.BooleanRef,
    private val isTargetDownloaded: Ref.BooleanRef,
    private val viewModel: ExtendViewModel,
    private val kind: Int,
) : (Throwable?) -> Unit {
    /**
     * The flags are read when completion runs. For example, source true and target false give
     * ErrorState.
     */
    override fun invoke(cause: Throwable?) {
        viewModel.uiState.value =
            if (isSourceDownloaded.element && isTargetDownloaded.element) DismissState else ErrorState
    }
}
