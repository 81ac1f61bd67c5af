package app.common

object LanguageTypeProvider : () -> Any? {
    /**
     * Reads LanguageViewModel.Factory on each call, so the current value is returned.
     */
    override fun invoke(): Any? = LanguageViewModel.Factory
}
