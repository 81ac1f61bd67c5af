/*
 * Inflates the topic row by hand, checking that both child views exist, and binds each topic's
 * text and tick from its LanguageOption. A tap flips the option's isSelected flag in place and
 * reports through onSelectionChanged. The selection therefore lives in the option objects
 * themselves, not in the adapter.
 */
package app.languages

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.binding.FeedbackTopicBinding
import app.model.LanguageOption
import com.seltavia.aitranslator.R

/**
 * Adapter for displaying the feedback topics.
 *
 * Each item in the list represents a topic that can be selected by the user.
 * The adapter handles the display of the topic label and selection state (checkbox),
 * and triggers the [onSelectionChanged] callback when the user taps a topic.
 *
 * @param onSelectionChanged Callback function that is invoked when the user changes the selection. This function is called with no arguments.
 */
class FeedbackTopicAdapter(
    val onSelectionChanged: () -> Unit,
) : ListAdapter<LanguageOption, FeedbackTopicViewHolder>(LanguageOptionDiff) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FeedbackTopicViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        // missingId is moved forward before each lookup, so the exception names the first child
        // that could not be found. The checkbox is looked up before the title.
        var missingId = 2131296433
        val checkbox = ViewBindings.findChildViewById<CheckBox>(view, 2131296433)
        if (checkbox != null) {
            missingId = 2131297372
            val title = ViewBindings.findChildViewById<TextView>(view, 2131297372)
            if (title != null) {
                // The cast requires the layout's root to be a LinearLayout.
                val binding = FeedbackTopicBinding(view as LinearLayout, checkbox, title)
                return FeedbackTopicViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Fails at once with the resource name of the child view that was not found, rather than
        // failing later on a null.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The text is read from the option's string resource through the row's own context. The tick
     * is set on every bind because a recycled holder may still show another topic's state.
     */
    override fun onBindViewHolder(holder: FeedbackTopicViewHolder, position: Int) {
        // The click listener captures this item, and a later rebind replaces it.
        val languageOption = getItem(position)
        (holder.binding.label as TextView).text = holder.itemView.context.getString(languageOption.labelResId)
        (holder.binding.lavDownload as CheckBox).isChecked = languageOption.isSelected
        (holder.binding.root as LinearLayout).setOnClickListener {
            // The flag is flipped on the item object itself and the checkbox is updated directly.
            // No new list is submitted, so no diff runs, and callers learn of the change only
            // through onSelectionChanged.
            languageOption.isSelected = !languageOption.isSelected
            (holder.binding.lavDownload as CheckBox).isChecked = languageOption.isSelected
            // Runs after the tick is redrawn, so the callback sees the new state.
            holder.adapter.onSelectionChanged()
        }
    }
}
