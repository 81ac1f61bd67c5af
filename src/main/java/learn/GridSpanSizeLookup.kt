/*
 * Span sizes come from CustomTopic.entries, not from the adapter: with 5 entries, position 4
 * returns 2 spans and every other position returns 1.
 */
package learn

import androidx.recyclerview.widget.GridLayoutManager
import app.learning.CustomTopic

/** Two columns; with an odd number of topics the last one takes the whole row. */
class GridSpanSizeLookup(private val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val count = CustomTopic.entries.size
        return if (count % 2 == 1 && position == count - 1) 2 else 1
    }
}
