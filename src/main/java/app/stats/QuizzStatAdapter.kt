/*
 * Shows a list of QuizzStat entries in a RecyclerView. Each row is inflated and bound by hand: two
 * required child views are looked up by id and wrapped in a binding. onBindViewHolder then writes
 * the language-pair label and a color swatch from the entry at that position.
 */
package app.stats

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.StatPairBinding as FramePairBinding
import app.language.StringResourceMapper

class QuizzStatAdapter : RecyclerView.Adapter<QuizzStatViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for the item count, or reading it throws.
     */
    lateinit var quizzStats: List<QuizzStat>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizzStatViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131493048, parent, false)
        // id reported when a required view is missing from the layout
        var missingId = 2131296734
        // The image view is checked first, then the text view, so whichever is absent first is the
        // one named in the exception.
        val colorView = ViewBindings.findChildViewById<ImageView>(view, 2131296734)
        if (colorView != null) {
            missingId = 2131297410
            val pairText = ViewBindings.findChildViewById<TextView>(view, 2131297410)
            if (pairText != null) {
                val binding = FramePairBinding(view as FrameLayout, colorView, pairText, 1)
                return QuizzStatViewHolder(this, binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = quizzStats.size

    override fun onBindViewHolder(holder: QuizzStatViewHolder, position: Int) {
        val quizzStat = quizzStats[position]
        val context = holder.itemView.context
        val binding = holder.binding
        // The label joins the mapped source and target language names with a spaced dash.
        binding.second.text =
            StringResourceMapper.getLabel(quizzStat.sourceLanguage) + " - " +
                StringResourceMapper.getLabel(quizzStat.targetLanguage)

        // A null color falls back to white.
        binding.first.setImageDrawable(
            ColorDrawable(quizzStat.color ?: Color.WHITE)
        )
    }
}
