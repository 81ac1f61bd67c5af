package app.common

import androidx.lifecycle.X_2
import app.di.ExtrasResolver

/**
 * Builds LanguageViewModel from the creation extras. A missing is_learning_mode entry reads as
 * false.
 */
object ViewModelInitializer : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        val extras = arg as T0.c_2
        val savedState = X_2.c(extras)
        val learningFlag = savedState.b("is_learning_mode") as Boolean?
        val learningMode = learningFlag ?: false
        // The second argument depends on whether the screen runs in learning mode
        return LanguageViewModel(
            ExtrasResolver.resolve(extras),
            if (learningMode) com.google.android.material.datepicker.c_2(8)
            else com.google.android.libraries.vision.visionkit.pipeline.alt.b_2(8),
            savedState
        )
    }
}
