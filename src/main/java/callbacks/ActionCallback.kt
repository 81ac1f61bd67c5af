/*
 * For kind 1 the target must be a FavoriteActivity, or the cast throws; other kinds do nothing.
 */
package callbacks

import com.seltavia.aitranslator.ui.features.favorite.FavoriteActivity

/** Deferred actions by kind; kind 1: the favorites screen deletes one word. */
class ActionCallback(private val kind: Int, private val target: Any, private val value: String) : () -> Unit {
    override fun invoke() {
        if (kind == 1) (target as FavoriteActivity).viewModel.delete(value)
    }
}
