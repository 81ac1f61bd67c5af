package app.ads.appopen

import app.ads.appopen.AppOpenAdBase
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.d_2
import init.callbacks.InitCallback

/**
 * Passes the configuration, load callback and init callback to AppOpenAdBase unchanged.
 */
class AppOpenAdAdapter(
    mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    initCallback: InitCallback
) : AppOpenAdBase(mediationAppOpenAdConfiguration, mediationAdLoadCallback, initCallback) {

    override fun loadAd(
        adConfig: d_2,
        mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration
    ) {
    }

    /**
     * No bidding token is produced, so callers always receive null.
     */
    override fun getBiddingToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? {
        return null
    }

}
