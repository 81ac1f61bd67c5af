/*
 * Inflates the annotation screen's layout and builds an ActivityAnnotationBinding by looking up
 * each required view by ID through MiscUtils.findViewInChildren. A null lookup throws
 * NullPointerException with the missing resource's name. The empty-state views are looked up from
 * layoutEmptyState rather than root and wrapped in a FavoriteItemBinding before the outer binding
 * is built. Some views are looked up only to confirm they exist and are not kept.
 */
package app.annotation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityAnnotationBinding
import app.binding.FavoriteItemBinding
import app.util.MiscUtils
import com.seltavia.aitranslator.R

object AnnotationBindingInflater : (LayoutInflater) -> ActivityAnnotationBinding {
    override fun invoke(p0: LayoutInflater): ActivityAnnotationBinding {
        // Inflated with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        val root = p0.inflate(R.layout.activity_annotation, null as ViewGroup?, false)
        // One id variable is reused for every lookup, so each error message names the ID that was
        // just searched for.
        var id = R.id.guideline3
        // The result is discarded: guideline3 only has to exist, and a missing one still throws.
        MiscUtils.findViewInChildren(root, id) as Guideline?
            ?: throw NullPointerException(concatIdName(root, id))

        id = R.id.group_empty
        val groupsMenu = MiscUtils.findViewInChildren(root, id) as Group?
            ?: throw NullPointerException(concatIdName(root, id))

        id = R.id.ivBackAnnotation
        val ivNoData = MiscUtils.findViewInChildren(root, id) as ImageView?
            ?: throw NullPointerException(concatIdName(root, id))

        id = R.id.ll_empty
        MiscUtils.findViewInChildren(root, id) as LinearLayout?
            ?: throw NullPointerException(concatIdName(root, id))

        id = R.id.rvAnnotations
        val rvAnnotations = MiscUtils.findViewInChildren(root, id) as RecyclerView?
            ?: throw NullPointerException(concatIdName(root, id))

        id = R.id.layoutEmptyState
        val layoutEmptyState = MiscUtils.findViewInChildren(root, id) as View?
            ?: throw NullPointerException(concatIdName(root, id))

        id = R.id.bgPrimary
        // These four lookups start from layoutEmptyState, not root, and their error messages are
        // built from that view.
        val bgPrimary = MiscUtils.findViewInChildren(layoutEmptyState, id) as ImageView?
            ?: throw NullPointerException(concatIdName(layoutEmptyState, id))

        id = R.id.bgFavorite
        val bgFavorite = MiscUtils.findViewInChildren(layoutEmptyState, id) as ImageView?
            ?: throw NullPointerException(concatIdName(layoutEmptyState, id))

        id = R.id.constraint
        MiscUtils.findViewInChildren(layoutEmptyState, id) as LinearLayout?
            ?: throw NullPointerException(concatIdName(layoutEmptyState, id))

        id = R.id.tvTitle
        MiscUtils.findViewInChildren(layoutEmptyState, id) as TextView?
            ?: throw NullPointerException(concatIdName(layoutEmptyState, id))

        // The ConstraintLayout casts here and at the return throw ClassCastException, not
        // NullPointerException, if the layout's root types change.
        val layoutEmptyStateBinding = FavoriteItemBinding(
            layoutEmptyState as ConstraintLayout,
            bgPrimary,
            bgFavorite,
            0
        )

        id = R.id.tvNoFavorites
        val tvNoFavorites = MiscUtils.findViewInChildren(root, id) as TextView?
            ?: throw NullPointerException(concatIdName(root, id))

        id = R.id.vToolbar
        val vToolbar = MiscUtils.findViewInChildren(root, id) as View?
            ?: throw NullPointerException(concatIdName(root, id))

        return ActivityAnnotationBinding(
            root as ConstraintLayout,
            groupsMenu,
            ivNoData,
            rvAnnotations,
            layoutEmptyStateBinding,
            tvNoFavorites,
            vToolbar
        )
    }

    /**
     * getResourceName gives the full "package:id/name" form, for example ending in
     * "id/rvAnnotations", and throws Resources.NotFoundException for an ID it does not know.
     */
    private fun concatIdName(view: View, id: Int): String =
        "Missing required view with ID: " + view.resources.getResourceName(id)
}
