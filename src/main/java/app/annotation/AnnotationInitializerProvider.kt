/*
 * Returns AnnotationViewModel.FACTORY each time a factory for the annotation screen is requested.
 */
package app.annotation

import androidx.lifecycle.ViewModelProvider

object AnnotationInitializerProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return AnnotationViewModel.FACTORY
    }
}
