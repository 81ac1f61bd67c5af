/*
 * Inflates the learn-new-word layout with no parent, looks up its required child views, and builds
 * the binding from them; a missing view throws NullPointerException naming its resource.
 */
package app.ui.learn

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.databinding.ActivityLearnNewWordBinding
import app.binding.FavoriteItemBinding
import app.util.MiscUtils

object LearnNewWordBindingInflater : Function1<LayoutInflater, ActivityLearnNewWordBinding> {

    override fun invoke(p1: LayoutInflater): ActivityLearnNewWordBinding {
        val inflater = p1
        // With a null root and false, the inflated root is returned unattached and its own XML
        // layout params are not applied.
        val view = inflater.inflate(R.layout.activity_learn_new_word, null, false)
        // The root must be a LinearLayout; it is passed twice to the binding, as root and as a
        // layout field.
        val linearLayout = view as LinearLayout
        val recyclerView = MiscUtils.findViewInChildren(view, R.id.recl_new_word) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.recl_new_word)}")
        val textView = MiscUtils.findViewInChildren(view, R.id.toolbar) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.toolbar)}")
        val favoriteItemBinding = FavoriteItemBinding.bind(textView)
        return ActivityLearnNewWordBinding(linearLayout, linearLayout, recyclerView, favoriteItemBinding)
    }

}
