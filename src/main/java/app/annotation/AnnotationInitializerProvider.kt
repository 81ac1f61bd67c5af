package app.annotation

import app.audio.ui.ViewModelFactory

/**
 * Every caller gets the same shared AnnotationViewModel.FACTORY instance.
 */
object AnnotationInitializerProvider : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory {
        return AnnotationViewModel.FACTORY
    }
}
