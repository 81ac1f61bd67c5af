package app.ads

import android.content.Intent

/** startActivityWithAd as the screens call it on themselves; showInterstitial = finish on back. */
fun BaseAdActivity.startActivityWithAd(intent: Intent? = null, showInterstitial: Boolean = false) =
    BaseAdActivity.startActivityWithAd(this, intent, showInterstitial)
