/*
 * Toggles one of two spinner labels each time it is invoked, chosen once by the index it is built
 * with.
 */
package app.valtenix.ui

import android.view.View
import androidx.core.view.isVisible
import app.binding.FragmentTranslateBinding

class SpinnerVisibilityToggle(
    private val binding: FragmentTranslateBinding,
    private val switchIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 picks the left label and any other value, such as 1 or -1, picks the right; a
        // label that is INVISIBLE counts as not visible and so becomes VISIBLE.
        when (switchIndex) {
            0 -> binding.tvSpinnerLeft.let { it.visibility = if (!it.isVisible) View.VISIBLE else View.GONE }
            else -> binding.tvSpinnerRight.let { it.visibility = if (!it.isVisible) View.VISIBLE else View.GONE }
        }
    }
}
