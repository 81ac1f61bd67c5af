/*
 * Sets only the bottom offset of each row to space pixels, the last row included, and leaves the
 * other sides at zero.
 */
package app.history.conversation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space below every row of the conversation history. */
class VerticalSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
