/*
 * Displays AnnotationItem texts as single-TextView rows and shows a position-keyed selection set
 * through each row's selected state. onCreateViewHolder inflates the row and wraps it in a binding
 * inside an AnnotationViewHolder built with this adapter. onBindViewHolder reads the item, the
 * holder's owner and its selectedPositions, then attaches a fresh click action to the row root.
 */
package app.quiz.ui

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavia.aitranslator.R
import app.actions.AnnotationRowClick
import app.binding.ItemTextBinding
import app.model.AnnotationItem
import app.view.ViewUtils

class AnnotationAdapter(
    val onItemClicked: (Any?) -> Any?,
    val multiSelect: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var annotations: List<AnnotationItem> = emptyList()
    /**
     * Keyed by adapter row position; a position with no entry reads as not selected.
     */
    val selectedPositions = SparseBooleanArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_annotation, parent, false)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        val textView = rootView as TextView
        val binding = ItemTextBinding(textView, textView, 0)
        return AnnotationViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val annotation = annotations[position]
        val binding = (holder as AnnotationViewHolder).binding
        binding.text.setText(annotation.text)
        val owner = holder.owner
        // Looks up by layout position rather than the position argument, and defaults to false
        // when there is no entry.
        val isSelected: Boolean = owner.selectedPositions.get(holder.getLayoutPosition(), false)
        val root = binding.root
        root.setSelected(isSelected)
        // Each bind attaches a new action carrying this adapter, the holder and the annotation.
        // Variant 1 of AnnotationRowClick is used.
        val action = AnnotationRowClick(owner, holder, annotation, 1)
        ViewUtils.attach(action, root)
    }

    override fun getItemCount(): Int {
        return annotations.size
    }
}
