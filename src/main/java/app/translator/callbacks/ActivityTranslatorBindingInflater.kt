/*
 * Inflates the translator activity layout without a parent and builds its binding object by
 * looking up each required child view by resource ID. A local helper searches a given parent, the
 * inflated root by default, and throws when an ID is absent, so a layout missing any listed view
 * fails at inflation time. Some lookups are cast and discarded, which checks only that the view
 * exists and has the expected type. The rest go to the binding constructor in a fixed order: two
 * children are wrapped as language-card bindings, and one nested group, searched with itself as
 * parent, is assembled into a header-bar binding.
 */
package app.translator.callbacks

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.seltavia.aitranslator.databinding.ActivityTranslatorBinding
import com.seltavia.aitranslator.databinding.HeaderBarBinding
import com.seltavia.aitranslator.databinding.LanguageCardBinding
import com.seltavia.aitranslator.R
import com.lutech.ads.nativead.TemplateView

/**
 * A lambda from LayoutInflater to ActivityTranslatorBinding, whose result is its last expression,
 * so callers invoke it like a function; a wrong view type surfaces as a ClassCastException from
 * the casts.
 */
val ActivityTranslatorBindingInflater = { li: LayoutInflater ->
    val rootView = li.inflate(R.layout.activity_translator, null, false)
    fun findView(id: Int, p: View = rootView): View {
        // Searches the children of p for the id. On a miss, the exception message names the
        // resource through getResourceName, which resolves the id against the view's resources.
        return ViewBindings.findChildViewById<View>(p, id)
            ?: throw NullPointerException("Missing required view with ID: "
                    + p.resources.getResourceName(id)
            )
    }

    // Lookups without a stored result only require the view to be present
    findView(2131296448) as ConstraintLayout
    val inputText = findView(2131296561) as EditText
    val translatedText = findView(2131296565) as EditText
    findView(2131296622) as Guideline
    findView(2131296623) as Guideline
    val forwardArrowBt = findView(2131296635) as Group
    val backArrowBt = findView(2131296639) as Group
    val postInputKit = LanguageCardBinding.bind(findView(2131296691))
    val postOutputKit = LanguageCardBinding.bind(findView(2131296694))
    findView(2131296712) as ImageView
    val clearButton = findView(2131296713) as ImageView
    val copyButton = findView(2131296716) as ImageView
    val historyButton = findView(2131296720) as ImageView
    val micButton = findView(2131296742) as ImageView
    val readButton = findView(2131296755) as ImageView
    findView(2131296770) as ImageView
    val saveButton = findView(2131296774) as ImageView
    val settingsButton = findView(2131296779) as ImageView
    findView(2131296809) as LinearLayout
    val root = rootView as ConstraintLayout
    val templateView = findView(2131297081) as TemplateView
    findView(2131297220) as ScrollView
    val adRoot = findView(2131297339)
    val firstIcon = findView(2131296704, adRoot) as ImageView
    val secondIcon = findView(2131296732, adRoot) as ImageView
    val thirdIcon = findView(2131296744, adRoot) as ImageView
    val fourthIcon = findView(2131296752, adRoot) as ImageView
    findView(2131296812, adRoot) as LinearLayout
    findView(2131297485, adRoot) as TextView
    val mainActivityAd = HeaderBarBinding(adRoot as ConstraintLayout, firstIcon, secondIcon, thirdIcon, fourthIcon)
    val sortedLangs = findView(2131297394) as TextView
    val sourceSelector = findView(2131297432) as TextView
    val targetSelector = findView(2131297436) as TextView
    val defaultLangs = findView(2131297459) as TextView
    val dividerView = findView(2131297529)

    ActivityTranslatorBinding(
        root,
        inputText,
        translatedText,
        forwardArrowBt,
        backArrowBt,
        postInputKit,
        postOutputKit,
        clearButton,
        copyButton,
        historyButton,
        micButton,
        readButton,
        saveButton,
        settingsButton,
        templateView,
        mainActivityAd,
        sortedLangs,
        sourceSelector,
        targetSelector,
        defaultLangs,
        dividerView
    )
}
