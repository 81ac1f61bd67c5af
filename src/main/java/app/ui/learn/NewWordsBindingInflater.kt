/*
 * Inflates the new-words layout with no parent and builds its binding from fifteen looked-up views
 * plus the root. Each lookup goes through MiscUtils.findViewInChildren and throws
 * NullPointerException naming the resource when the view is absent, so the first missing ID stops
 * the build. Three included layouts are wrapped as bindings: the two buttons as ItemTextBinding
 * and the toolbar as FavoriteItemBinding.
 */
package app.ui.learn

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.databinding.ActivityNewWordsBinding
import app.binding.FavoriteItemBinding
import app.binding.ItemTextBinding
import com.lutech.ads.nativead.TemplateView
import app.util.MiscUtils

object NewWordsBindingInflater : Function1<LayoutInflater, ActivityNewWordsBinding> {

    override fun invoke(p1: LayoutInflater): ActivityNewWordsBinding {
        val inflater = p1
        // A null root with false means the inflated root is not attached and its XML layout params
        // are not applied.
        val view = inflater.inflate(R.layout.activity_new_words, null, false)
        // Lookups run in this order, so when several IDs are missing the error names the first one
        // reached here.
        val frameLayout = MiscUtils.findViewInChildren(view, R.id.banner_container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.banner_container)}")
        val frameLayout2 = MiscUtils.findViewInChildren(view, R.id.banner_container_fill) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.banner_container_fill)}")
        // button_first and button_second are included layouts, bound through ItemTextBinding
        // rather than kept as plain views.
        val textView = MiscUtils.findViewInChildren(view, R.id.button_first) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.button_first)}")
        val itemTextBinding = ItemTextBinding.bind(textView)
        val textView2 = MiscUtils.findViewInChildren(view, R.id.button_second) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.button_second)}")
        val itemTextBinding2 = ItemTextBinding.bind(textView2)
        // imColse1, imColse2 and iv_speak_input are read as ImageView; a view of another type
        // under one of these IDs fails with ClassCastException, not NullPointerException.
        val imageView = MiscUtils.findViewInChildren(view, R.id.imColse1) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.imColse1)}")
        val imageView2 = MiscUtils.findViewInChildren(view, R.id.imColse2) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.imColse2)}")
        val imageView3 = MiscUtils.findViewInChildren(view, R.id.iv_speak_input) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.iv_speak_input)}")
        // The root is cast only here, after the earlier lookups succeed; a root that is not a
        // ConstraintLayout throws ClassCastException.
        val constraintLayout = view as ConstraintLayout
        // my_template must be a TemplateView from the ads library for the cast to pass.
        val templateView = MiscUtils.findViewInChildren(view, R.id.my_template) as TemplateView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.my_template)}")
        // The toolbar include is bound as FavoriteItemBinding, as in the learn-new-word inflater.
        val textView3 = MiscUtils.findViewInChildren(view, R.id.toolbar) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.toolbar)}")
        val favoriteItemBinding = FavoriteItemBinding.bind(textView3)
        // The remaining six TextViews are looked up in the same order they are passed to the
        // constructor.
        val textView4 = MiscUtils.findViewInChildren(view, R.id.tv_back_speak) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_back_speak)}")
        val textView5 = MiscUtils.findViewInChildren(view, R.id.tvQuantity) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tvQuantity)}")
        val textView6 = MiscUtils.findViewInChildren(view, R.id.tv_speak_source_content) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_speak_source_content)}")
        val textView7 = MiscUtils.findViewInChildren(view, R.id.tv_speak_source_language) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_speak_source_language)}")
        val textView8 = MiscUtils.findViewInChildren(view, R.id.tv_speak_target_content) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_speak_target_content)}")
        val textView9 = MiscUtils.findViewInChildren(view, R.id.tv_speak_target_language) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_speak_target_language)}")
        // Argument order must match the binding constructor: the root ConstraintLayout is passed
        // first and again ninth, and the six TextViews fill the last six slots.
        return ActivityNewWordsBinding(constraintLayout, frameLayout, frameLayout2, itemTextBinding, itemTextBinding2, imageView, imageView2, imageView3, constraintLayout, templateView, favoriteItemBinding, textView4, textView5, textView6, textView7, textView8, textView9)
    }

}
