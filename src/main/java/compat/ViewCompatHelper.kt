/*
 * Forwards to ViewCompat, which installs the listener on the view; a null listener removes the one
 * set before.
 */
package compat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** ViewCompat's insets listener, under the name the screens call it. */
object ViewCompatHelper {
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
