/*
 * A click callback whose kind picks the action; only kind 10 does anything, starting Home and
 * finishing this screen so Back does not return to it.
 */
package click

import android.app.Activity
import android.content.Intent
import android.view.View
import com.seltavia.aitranslator.ui.features.home.HomeActivity

/** Taps on a screen's buttons; kind 10 is the permission screen's Go: Home opens and onboarding ends. */
class ActivityClickHandler(private val activity: Activity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            10 -> {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
            }
        }
    }
}
