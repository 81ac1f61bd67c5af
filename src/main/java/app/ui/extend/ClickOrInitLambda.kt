package app.ui.extend

import android.view.View
import app.viewmodel.InitializerScope
import com.bumptech.glide.d_2
import com.google.android.libraries.vision.visionkit.pipeline.alt.b_2

class ClickOrInitLambda {
    /**
     * Shared instances: the reverse button listener, and the creator that VIEW_MODEL_FACTORY
     * registers for ExtendViewModel.
     */
    companion object {
        // Click action of the reverse button
        internal val REVERSE_CLICK_LISTENER: (View) -> Unit = {
            d_2.y()
        }

        // Creates the view model for the factory
        internal val INIT_LAMBDA: (InitializerScope) -> ExtendViewModel = {
            ExtendViewModel(b_2(8))
        }
    }
}
