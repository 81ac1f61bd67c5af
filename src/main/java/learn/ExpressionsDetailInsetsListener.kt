/*
 * An insets listener for the expression words screen that sets only the top padding to the system
 * bar height and leaves the view's other paddings as they were; the insets are passed on
 * unchanged.
 */
package learn

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsDetailActivity

/** Pads the app bar below the status bar. */
class ExpressionsDetailInsetsListener(private val activity: LanguageExpressionsDetailActivity, private val kind: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        return insets
    }
}
