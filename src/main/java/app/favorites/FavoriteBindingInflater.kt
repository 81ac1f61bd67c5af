/*
 * Inflates the favorites activity layout and wraps its views in an ActivityFavoriteBinding. Each
 * required child is looked up by ID, and a missing one stops inflation with a NullPointerException
 * that names the resource. The nested item_favorite view has its own children checked and is
 * packed into a FavoriteItemBinding, which the outer binding holds. Some views are looked up only
 * to prove they exist and are then dropped.
 */
package app.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.seltavia.aitranslator.R
import com.lutech.ads.nativead.TemplateView
import app.binding.ActivityFavoriteBinding
import app.binding.FavoriteItemBinding
import functions.SingleArgFunction
import androidx.viewbinding.ViewBindings as MiscUtils

object FavoriteBindingInflater : SingleArgFunction {
    // Reports a required child view that is absent from the inflated layout.
    private fun throwMissingView(parent: View, requiredId: Int): Nothing {
        // Gives the full resource name, so the message names the view instead of a bare number.
        val resourceName = parent.resources.getResourceName(requiredId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun invoke(p: Any): Any {
        val inflater = p as LayoutInflater
        // With no parent and attachToRoot false, this returns the layout root unattached, and the
        // caller must add it to a window.
        val view = inflater.inflate(R.layout.activity_favorite, null as ViewGroup?, false)
        // Lookups run in a fixed order, so only the first absent view is reported even if several
        // are missing.
        val v = MiscUtils.findChildViewById(view, R.id.card_am_native) as Group?
            ?: throwMissingView(view, R.id.card_am_native)
        val v2 = MiscUtils.findChildViewById(view, R.id.card_db_native) as Group?
            ?: throwMissingView(view, R.id.card_db_native)
        // This view is only checked for presence, and the result is discarded.
        MiscUtils.findChildViewById(view, R.id.card_view_line) as ImageView?
            ?: throwMissingView(view, R.id.card_view_line)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val constraintLayout = view as ConstraintLayout
        val templateView = MiscUtils.findChildViewById(view, R.id.card_am_gg_native) as TemplateView?
            ?: throwMissingView(view, R.id.card_am_gg_native)
        MiscUtils.findChildViewById(view, R.id.pb_indicator) as ProgressBar?
            ?: throwMissingView(view, R.id.pb_indicator)
        val recyclerView = MiscUtils.findChildViewById(view, R.id.rv) as RecyclerView?
            ?: throwMissingView(view, R.id.rv)
        val e = MiscUtils.findChildViewById<View>(view, R.id.item_favorite)
            ?: throwMissingView(view, R.id.item_favorite)
        // This lookup and the next three search only inside item_favorite, not the whole layout.
        val v6 = MiscUtils.findChildViewById(e, R.id.favDelete) as ImageView?
            ?: throwMissingView(e, R.id.favDelete)
        val v8 = MiscUtils.findChildViewById(e, R.id.favorite) as ImageView?
            ?: throwMissingView(e, R.id.favorite)
        MiscUtils.findChildViewById(e, R.id.item_fav) as LinearLayout?
            ?: throwMissingView(e, R.id.item_fav)
        MiscUtils.findChildViewById(e, R.id.result) as TextView?
            ?: throwMissingView(e, R.id.result)
        // item_favorite must itself be a ConstraintLayout, or this cast throws.
        val resultBinding = FavoriteItemBinding(e as ConstraintLayout, v6, v8, 1)
        MiscUtils.findChildViewById(view, R.id.reminder) as TextView?
            ?: throwMissingView(view, R.id.reminder)
        val it = MiscUtils.findChildViewById<View>(view, R.id.toolbar)
            ?: throwMissingView(view, R.id.toolbar)
        // Holds the root, both native-ad groups, the template view, the list, the nested item
        // binding and the toolbar.
        return ActivityFavoriteBinding(
            constraintLayout,
            v,
            v2,
            templateView,
            recyclerView,
            resultBinding,
            it
        )
    }
}
