/*
 * Holds the legal pages the premium screen shows, and opens one from any activity through UiUtils.
 */
package com.seltavia.aitranslator.ui.features.premium

import android.app.Activity
import util.UiUtils

object Constants {
    const val URL_TERMS_OF_USE = "https://publisher.example/terms-or-use"
    const val URL_PRIVACY_POLICY = "https://publisher.example/privacy"
}

fun Activity.openUrl(url: String) = UiUtils.openUrl(this, url)
