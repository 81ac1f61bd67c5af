/*
 * Pads a view by the system bar inset: the top for kind 0, the bottom for any other kind. Each
 * call returns the insets it received without consuming them. Once a call reports a top inset
 * above zero, the listener on the activity's root view is removed.
 */
package app.exercise

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity

class InsetsListener(@JvmField val activity: VocabularyExerciseActivity, @JvmField val kind: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                // system bars: pad the top
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(top = systemBars.top)

                // The removal acts on the binding's root, so it stops further calls only if this
                // listener was the one set on that root.
                if (systemBars.top > 0) ViewCompat.setOnApplyWindowInsetsListener(activity.binding.root, null)
            }

            else -> {
                // system bars: pad the bottom
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(bottom = systemBars.bottom)

                if (systemBars.top > 0) ViewCompat.setOnApplyWindowInsetsListener(activity.binding.root, null)
            }
        }
        // Returning the insets unchanged lets dispatch go on to child views.
        return insets
    }
}
