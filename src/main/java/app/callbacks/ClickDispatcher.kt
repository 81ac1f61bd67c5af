package app.callbacks

import android.app.Dialog
import android.view.View

/**
 * Click listener that performs one of several actions, chosen by [ct], on [beta] with [alpha].
 */
class ClickDispatcher(val ct: Int, val beta: Any?, val alpha: Any?) : View.OnClickListener {

    /**
     * Kind 1 dismisses the dialog in [beta], then runs the action in [alpha].
     */
    override fun onClick(view: View) {
        when (ct) {
            1 -> {
                val dialog = beta as Dialog
                @Suppress("UNCHECKED_CAST")
                val showAds = alpha as () -> Any?
                dialog.dismiss()
                showAds.invoke()
            }
        }
    }
}
