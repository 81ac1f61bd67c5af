package app.intent

import android.content.Context
import android.content.Intent
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import com.seltavia.aitranslator.ui.features.image_translate.ImageCaptureActivity

/** Intents of the app's main screens. */
object IntentFactory {
    /** The camera screen of image translation. */
    fun createIntent(context: Context): Intent = ImageCaptureActivity.newIntent(context)

    /** Home, on top of a task cleared down to it. */
    fun homeIntent(context: Context): Intent =
        Intent(context, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
