/*
 * A RecyclerView adapter for the language list. Each row inflates item_app_language and wraps its
 * views in RadioRowBinding. selectedPosition is the one shared state: onBindViewHolder reads it to
 * check a single radio, and a row click rewrites it. After a click only the old row and the new
 * row are rebound, and then the callback is told. If no language matches the saved code,
 * selectedPosition starts at -1, so no row is checked and selectedLocale is null.
 */
package app.ui.language

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioRowBinding
import app.country.Country
import app.util.ViewUtils
import com.google.android.material.radiobutton.MaterialRadioButton
import com.seltavia.aitranslator.R

/**
 * The app's UI languages, one radio row each. The saved language starts checked; a tap checks the
 * row and tells the callback.
 */
class LanguageAdapter(
    private val activity: Activity,
    private val languages: List<Country>,
    private val callback: LanguageCallback
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    var selectedPosition = languages.indexOfFirst { it.locale == ViewUtils.savedLanguage(activity) }
        private set

    /** The code of the checked language, or null while none is checked. */
    val selectedLocale: String? get() = languages.getOrNull(selectedPosition)?.locale

    class LanguageViewHolder(val binding: RadioRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        /**
         * Supplies a vertical LinearLayoutManager only when the RecyclerView has none, so a
         * manager set by the screen is kept.
         */
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val root = LayoutInflater.from(activity).inflate(R.layout.item_app_language, parent, false) as ConstraintLayout
        // The argument order matters: onBindViewHolder reads view1 as the flag ImageView, txtName
        // as the TextView and rbLang as the radio button.
        val binding = RadioRowBinding(
            root,
            root.findViewById<MaterialRadioButton>(R.id.rbLang),
            root,
            root.findViewById<ImageView>(R.id.ivFlag),
            root.findViewById<TextView>(R.id.txtName)
        )
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val country = languages[position]
        (holder.binding.view1 as ImageView).setImageResource(country.icon)
        (holder.binding.txtName as TextView).text = country.name
        val radio = holder.binding.rbLang as MaterialRadioButton
        radio.isChecked = position == selectedPosition
        // Reads bindingAdapterPosition when the tap happens rather than using the bound position,
        // so it gives the row's current place; rebinding the old and new rows moves the check
        // mark.
        val select = { _: Any? ->
            val old = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
            callback.showNativeAd()
        }
        holder.binding.root.setOnClickListener(select)
        radio.setOnClickListener(select)
    }

    override fun getItemCount() = languages.size
}
