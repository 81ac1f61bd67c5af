package app.callbacks

import android.app.Dialog
import android.view.View

/**
 * Click listener that performs one of several actions, chosen by [kind], on [target] with [argument].
 */
class ClickDispatcher(val kind: Int, val target: Any?, val argument: Any?) : View.OnClickListener {

    /**
     * Kind 1 dismisses the dialog in [target], then runs the action in [argument].
     */
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val dialog = target as Dialog
                @Suppress("UNCHECKED_CAST")
                val showAds = argument as () -> Any?
                dialog.dismiss()
                showAds.invoke()
            }
        }
    }
}
