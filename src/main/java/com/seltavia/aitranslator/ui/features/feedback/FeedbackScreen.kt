/*
 * Activity helpers that show a short toast from a string resource and finish the screen with a
 * fade.
 */
package com.seltavia.aitranslator.ui.features.feedback

import android.app.Activity
import android.widget.Toast

fun Activity.showToast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

/** Closes the screen with the platform's fade. */
fun Activity.finishWithAnimation() {
    finish()
    // Called after finish() so the fade replaces the default exit transition.
    @Suppress("DEPRECATION")
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}
