// SDK internals (IronSource view clicks, InMobi click handler) that shared one class with the app's
// app.callbacks.ClickDispatcher: not app code, kept out of the build as they came. The app's role (update dialog skip)
// is in ClickDispatcher.kt; kinds 2/3 here (result share) are app roles that nothing wires and whose shareView is missing.
package app.callbacks

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.seltavia.aitranslator.ui.features.result_translate.ResultBabyTranslateActivity
import com.seltavia.aitranslator.ui.features.result_translate.ResultValteNixActivity
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.ironsource.x6_2

import databinding.ResultBabyBinding
import databinding.ResultPetBinding
import runnables.ViewRunnable
import app.audios.model.ConversationStateValue

/**
 * Click listener that performs one of several actions, chosen by [ct], on [beta] with [alpha].
 */
class ClickDispatcherSdk(val ct: Int, val beta: Any?, val alpha: Any?) : View.OnClickListener {

    /**
     * Every ct outside 0 to 3 goes to the else branch, which also receives the clicked view.
     */
    override fun onClick(view: View) {
        // ct is fixed when the listener is created, so each click on a given view always takes the
        // same branch.
        when (ct) {
            0 -> {
                val owner = beta as x6_2
                val viewName = alpha as x6_2.b_2
                // The listener is read from the owner at click time, so one set after this
                // dispatcher was created is still used.
                val listener: x6_2.a_2? = owner.i
                // Without a listener, the click is ignored.
                if (listener != null) {
                    listener.a(viewName)
                }
            }
            // kind 1: an app role, in the class of the same name in src/main/java
            2 -> {
                val binding = beta as ResultBabyBinding
                val activity = alpha as ResultBabyTranslateActivity
                // The description button is the tap target that gets disabled, while the whole
                // result container is what gets shared.
                val buttonDesc: TextView = binding.buttonDesc
                // Disabled before sharing to block repeated taps; the runnable posted to the same
                // view 1000 ms later handles what follows.
                buttonDesc.isEnabled = false
                val clResultBaby: LinearLayout = binding.clResultBaby
                // The share call runs synchronously, before the delayed runnable is even posted.
                ConversationStateValue.shareView(activity, clResultBaby)
                // ViewRunnable receives the binding and code 15. postDelayed ties its timing to
                // the button's own message queue.
                buttonDesc.postDelayed(ViewRunnable(binding, 15), 1000L)
            }
            3 -> {
                // Kind 3 expects a ResultPetBinding and a ResultValteNixActivity. Other types
                // throw ClassCastException on click.
                val binding = beta as ResultPetBinding
                val activity = alpha as ResultValteNixActivity
                val buttonDesc: TextView = binding.buttonDesc
                // Same as case 2 for the pet result layout, with runnable code 16.
                buttonDesc.isEnabled = false
                val clResultPet: LinearLayout = binding.clResultPet
                ConversationStateValue.shareView(activity, clResultPet)
                // The 1000 ms delay starts only after the share call has returned.
                buttonDesc.postDelayed(ViewRunnable(binding, 16), 1000L)
            }
            else -> o8_2.a(beta as o8_2, alpha as c8_2, view)
        }
    }
}
