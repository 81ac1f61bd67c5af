/*
 * Serves two click uses, chosen by `kind`, and casts the three constructor values differently for
 * each. With kind 0, a shared flag decides between finishing the activity and running a supplied
 * callback. Any other kind toggles an item's selection and refreshes its adapter row.
 */
package app.ui2

import android.view.View
import app.bridge2.ActivityRef
import app.languages.FeedbackTopicAdapter
import app.languages.FeedbackTopicViewHolder
import app.model.SelectableItem
import kotlin.jvm.internal.Ref

class DialogClickHandler(
	private val payload: Any?,
	private val target: Any?,
	private val extra: Any?,
	private val kind: Int,
) : android.view.View.OnClickListener {
	override fun onClick(view: android.view.View) {
		when (kind) {
			0 -> {
				// The flag is a shared reference, so its value is read at click time, not at
				// construction.
				val isCloseApp = payload as Ref.BooleanRef
				val activity = target as ActivityRef
				val showAds = extra as () -> Any?
				if (isCloseApp.element) {
					activity.finish()
				} else {
					showAds.invoke()
				}
			}
			else -> {
				val item = payload as SelectableItem
				val adapter = target as FeedbackTopicAdapter
				val holder = extra as FeedbackTopicViewHolder
				item.isSelected = !item.isSelected
				// The position is read at click time, so the row refreshed matches the holder's
				// current place in the adapter.
				adapter.notifyItemChanged(holder.bindingAdapterPosition)
				adapter.onSelectionChanged()
			}
		}
	}
}
