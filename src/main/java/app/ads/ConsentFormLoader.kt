package app.ads

import android.app.Application
import android.util.Log
import app.ads2.AdEventListener
import com.google.android.gms.internal.consent_sdk.zzj
import consent.ConsentFormError
import consent.ConsentFormLoadListener

internal class ConsentFormLoader(
    private val consentInformation: zzj,
    private val application: Application,
    private val adsListener: AdEventListener,
    private val onConsentLoaded: () -> Unit,
) :
    ConsentFormLoadListener {
    /**
     * Runs whether or not the form failed; a null error logs as "null: null".
     */
    override fun onConsentUpdate(error: ConsentFormError?) {
        Log.w(
            "11111111",
            java.lang.String.format("%s: %s", error?.code, error?.message)
        )
        // Without permission to request ads, nothing is initialized and onConsentLoaded is not
        // passed on.
        if (consentInformation.canRequestAds()) {
            AdsManager.initializeAds(
                application,
                adsListener,
                onConsentLoaded,
            )
        }
    }
}
