/*
 * A completion handler that sets the view model's loading flag to false for any outcome, whether
 * it is passed a throwable or null.
 */
package app.common

/** Lambda: `{ _isLoading.value = false }`, run when the job completes. */
internal class ClearLoadingOnCompletion(
    private val viewModel: LanguageViewModel,
) : Function1<Throwable?, Unit> {

    /**
     * The throwable is ignored, so isLoading clears whatever the outcome.
     */
    override fun invoke(t: Throwable?): Unit {
        viewModel._isLoading.value = false
    }
}
