package app.common

object LanguageTypeProvider : () -> Any? {
    /**
     * Reads ModelManager.factory on each call, so the current value is returned.
     */
    override fun invoke(): Any? = ModelManager.factory
}
