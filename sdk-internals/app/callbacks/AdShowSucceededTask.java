/*
 * Tells the LevelPlay interstitial listener in owner.d that an ad was shown, then logs it. The
 * listener is fetched on each run, so a listener set after construction is still used.
 */
package app.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.x5;

public final class AdShowSucceededTask implements Runnable {

    public final x5 owner;
    public final AdInfo adInfo;

    public AdShowSucceededTask(x5 owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        LevelPlayInterstitialListener levelPlayInterstitialListener = owner.d;
        if (levelPlayInterstitialListener != null) {
            // If adInfo is null, owner.a is sent and logged in its place.
            AdInfo adInfoToSend = adInfo != null ? adInfo : owner.a;
            levelPlayInterstitialListener.onAdShowSucceeded(adInfoToSend);
            IronLog.CALLBACK.info("onAdShowSucceeded() adInfo = " +
                    (adInfo != null ? adInfo : owner.a));
        }
    }
}
