/*
 * A click callback that hands its stored item to the adapter's onItemClick function whenever the
 * view is clicked.
 */
package app.tracklist

import android.view.View
import app.model.AnnotationEvent

class ClickHandler(
    val adapter: TrackAdapter,
    val item: AnnotationEvent,
    val kind: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.onItemClick(item)
    }
}
