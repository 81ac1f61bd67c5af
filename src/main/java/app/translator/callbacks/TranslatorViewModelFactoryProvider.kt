package app.translator.callbacks

/**
 * Every call returns the same factory instance from the companion object.
 */
class TranslatorViewModelFactoryProvider : () -> Any {
    override fun invoke(): Any = TranslatorViewModel.Companion.VIEW_MODEL_FACTORY
}
