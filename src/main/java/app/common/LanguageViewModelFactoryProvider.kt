/*
 * Exposes LanguageViewModel.Factory as the result of a no-argument function object.
 */
package app.common

object LanguageViewModelFactoryProvider : () -> Any? {
    /**
     * Reads LanguageViewModel.Factory on each call, so the current value is returned.
     */
    override fun invoke(): Any? = LanguageViewModel.Factory
}
