/*
 * Runs one of three home-screen actions, chosen by kind, ignoring its argument and returning Unit.
 * Kind 0 shows the exit dialog, kind 1 opens settings, and any other value opens the premium
 * screen. The last two both go through BaseAdActivity.startActivityWithAd with the same extra
 * arguments.
 */
package ui.home

import android.content.Intent
import app.ads.BaseAdActivity
import app.dialog2.ExitAppDialog
import app.functions.SingleArgFunction
import app.premium.PremiumIntents
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import com.seltavia.aitranslator.ui.features.settings.SettingsActivity

class HomeActionHandler(private val activity: HomeActivity, private val kind: Int) :
    SingleArgFunction {
    override fun invoke(arg: Any?): Any {
        when (this.kind) {
            0 -> {
                // NavItemsProvider with kind 0 finishes the activity when invoked, and that is the
                // action handed to the dialog.
                ExitAppDialog(activity, NavItemsProvider(activity, 0)).show()
            }
            1 -> {
                BaseAdActivity.startActivityWithAd(
                    activity,
                    Intent(activity, SettingsActivity::class.java),
                    false,
                    6
                )
            }
            else -> {
                BaseAdActivity.startActivityWithAd(
                    activity,

                    PremiumIntents.createIntent(activity),
                    false,
                    6
                )
            }
        }
        return Unit
    }
}
