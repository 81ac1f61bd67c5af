/*
 * Builds an explicit intent for PremiumActivity, with no extras or flags.
 */
package app.premium

import android.content.Context
import android.content.Intent
import com.seltavia.aitranslator.ui.features.premium.PremiumActivity

object PremiumIntents {
    fun createIntent(context: Context): Intent = Intent(context, PremiumActivity::class.java)
}
