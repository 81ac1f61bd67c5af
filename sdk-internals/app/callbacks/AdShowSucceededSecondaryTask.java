/*
 * Tells the LevelPlay interstitial listener in owner.c that an ad was shown and logs the AdInfo
 * passed. With no listener set, run() does nothing.
 */
package app.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.x5;

public final class AdShowSucceededSecondaryTask implements Runnable {

    public final x5 owner;
    public final AdInfo adInfo;

    public AdShowSucceededSecondaryTask(x5 owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        LevelPlayInterstitialListener secondaryListener = owner.c;
        if (secondaryListener != null) {
            // A missing adInfo is replaced by owner.a; for example, a task built with a null
            // adInfo sends owner.a.
            AdInfo adInfoToSend = adInfo != null ? adInfo : owner.a;
            secondaryListener.onAdShowSucceeded(adInfoToSend);
            IronLog.CALLBACK.info("onAdShowSucceeded() adInfo = " +
                    (adInfo != null ? adInfo : owner.a));
        }
    }
}
