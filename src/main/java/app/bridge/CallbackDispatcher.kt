/*
 * Routes two unrelated callbacks, window-inset changes and paid ad events, through one object
 * whose kind number picks the behaviour and whose target is cast to the screen type that behaviour
 * expects. For insets, each kind pads the incoming view by the system bar insets. Once a nonzero
 * top inset arrives, it clears the inset listener on a view of that activity's binding. Paid
 * events ignore kind and send the ad value to analytics for the target.
 */
package app.bridge

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.analytics.AdAnalytics
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.seltavia.aitranslator.ui.features.favorite.FavoriteActivity
import com.seltavia.aitranslator.ui.features.get_audio.AudiosActivity
import com.seltavia.aitranslator.ui.features.guide.GuideAccessibilityPermissionActivity
import com.seltavia.aitranslator.ui.features.image_translate.ImageTranslateActivity
import com.seltavia.aitranslator.ui.features.intro.IntroActivity
import com.seltavia.aitranslator.ui.features.language.LanguageActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.annotation.AnnotationActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences.SentencesActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise.SentencesExerciseActivity
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsActivity

/**
 * Shared callback object: [kind] selects which behaviour a callback runs and
 * [target] holds the object that behaviour acts on.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : OnApplyWindowInsetsListener,
    OnPaidEventListener {

    /**
     * Every branch returns the insets it received, unchanged. The kind must match the target's
     * class: kind 5 with a target that is not an AudiosActivity throws ClassCastException.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val owner = target
        // Only kinds 2, 5, 7, 9, 10, 15, 19, 25 and 26 are matched by number; any other value,
        // including 0 or a negative one, falls through to the last branch.
        return when (kind) {
            2 -> {
                val activity = owner as FavoriteActivity
                // systemBars() combines the status, navigation and caption bar insets, in pixels.
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Pad the view by the system bar insets. When the top inset is positive, the
                // listener is removed from the binding's root, so padding is not reapplied on
                // later inset changes. The insets are returned unconsumed, so children still
                // receive them.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                if (systemBars.top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.root, null)
                }
                insets
            }
            // Same steps as kind 2. With system bar insets of left 0, top 80, right 0, bottom 48,
            // the view gets padding (0, 80, 0, 48), and because 80 is above zero the listener on
            // binding.root is cleared.
            5 -> {
                val activity = owner as AudiosActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                if (systemBars.top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.root, null)
                }
                insets
            }
            7 -> {
                val activity = owner as GuideAccessibilityPermissionActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // A top inset of 0 removes nothing, so the next inset dispatch pads the view again
                // with fresh values.
                if (systemBars.top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.root, null)
                }
                insets
            }
            9 -> {
                val activity = owner as ImageTranslateActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                if (systemBars.top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.root, null)
                }
                insets
            }
            10 -> {
                val activity = owner as IntroActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                if (systemBars.top > 0) {
                    // Kinds 10 and 15 clear the listener on binding.main rather than binding.root.
                    // The removal only stops later calls if this dispatcher was registered on that
                    // same view.
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.main, null)
                }
                insets
            }
            15 -> {
                val activity = owner as LanguageActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                if (systemBars.top > 0) {
                    // As in kind 10, binding.main is the view whose listener is cleared.
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.main, null)
                }
                insets
            }
            19 -> {
                val activity = owner as AnnotationActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                if (systemBars.top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.root, null)
                }
                insets
            }
            25 -> {
                val activity = owner as SentencesActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                if (systemBars.top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(
                        activity.binding.root,
                        null,
                    )
                }
                insets
            }
            26 -> {
                val activity = owner as SentencesExerciseActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                if (systemBars.top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.root, null)
                }
                insets
            }
            else -> {
                // Any kind not listed above lands here, so a target of another type throws
                // ClassCastException at this cast.
                val activity = owner as LanguageExpressionsActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                if (systemBars.top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.binding.root, null)
                }
                insets
            }
        }
    }

    /**
     * The ad library calls this with the value of a paid event. kind is not consulted here, so any
     * dispatcher used as a paid listener needs an app.bridge2.ActivityRef target.
     */
    override fun onPaidEvent(value: AdValue) {
        // The cast runs before either analytics call, so a wrong target type throws and nothing is
        // recorded.
        val activity = target as app.bridge2.ActivityRef
        // valueMicros is in millionths of the currency unit.
        AdAnalytics.trackAdRevenue(value.valueMicros, value.currencyCode)
        // Runs after the revenue call and passes the whole AdValue with the fixed label "banner",
        // so every paid event routed through here is logged under that label.
        AdAnalytics.logPaidEvent(activity, value, "banner")
    }
}
