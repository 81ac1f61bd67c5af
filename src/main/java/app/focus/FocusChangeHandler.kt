/*
 * One focus listener class serves several callers, chosen by kind. Only kind 2 does anything here,
 * and focus loss is ignored.
 */
package app.focus

import android.view.View
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity

/** Focus callbacks by kind; kind 2: the translator's input gaining focus closes the menu. */
class FocusChangeHandler(private val owner: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // For kind 2, owner must be a TranslatorActivity, or the cast throws.
        if (kind == 2 && hasFocus) (owner as TranslatorActivity).getBinding().groupsMenu.visibility = View.GONE
    }
}
