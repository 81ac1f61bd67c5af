package app.ui2

import android.view.View
import app.bridge2.ActivityRef
import app.languages.LanguageListAdapter
import app.languages.LanguageViewHolder
import app.model.SelectableItem
import kotlin.jvm.internal.Ref

class DialogClickHandler(
	private val payload: Any?,
	private val target: Any?,
	private val extra: Any?,
	private val kind: Int,
) : android.view.View.OnClickListener {
	/**
	 * The types of payload, target and extra depend on kind. A mismatch throws ClassCastException.
	 */
	override fun onClick(view: android.view.View) {
		when (kind) {
			0 -> {
				// The shared Ref is read at click time, so changes made after construction take
				// effect.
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
				val adapter = target as LanguageListAdapter
				val holder = extra as LanguageViewHolder
				item.isSelected = !item.isSelected
				// Redraws the row at the holder's current adapter position before selection
				// listeners run.
				adapter.notifyItemChanged(holder.bindingAdapterPosition)
				adapter.onSelectionChanged()
			}
		}
	}
}
