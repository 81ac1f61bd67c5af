/*
 * Builds explicit intents for the home screen and the language model picker; the picker intents
 * come from DownloadModelActivity's factory methods, with the learning-mode flag passed straight
 * through.
 */
package intents

import android.app.Activity
import android.content.Intent
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.home.HomeActivity

/** Intents of the app's screens. */
object IntentFactory {
    fun createHomeIntent(activity: Activity): Intent = Intent(activity, HomeActivity::class.java)

    /**
     * Returns exactly what createHomeIntent returns.
     */
    fun homeIntent(activity: Activity): Intent = createHomeIntent(activity)

    /** The language picker for the source (downloadModelIntent) or target (…Other) language. */
    fun downloadModelIntent(activity: Activity, isLearningMode: Boolean): Intent =
        DownloadModelActivity.newSourceLanguageIntent(activity, isLearningMode)

    /**
     * The target-language counterpart of downloadModelIntent, with the same flag handling.
     */
    fun downloadModelIntentOther(activity: Activity, isLearningMode: Boolean): Intent =
        DownloadModelActivity.newTargetLanguageIntent(activity, isLearningMode)
}
