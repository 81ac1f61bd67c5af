/*
 * Delivers an interstitial ad-closed event to the LevelPlay listener in owner.d and then logs it.
 * When owner.d is null at run time, nothing is called or logged.
 */
package app.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.x5;

public final class AdClosedNotifyTask implements Runnable {

    public final x5 owner;
    public final AdInfo adInfo;

    public AdClosedNotifyTask(x5 owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        LevelPlayInterstitialListener levelPlayInterstitialListener = owner.d;
        if (levelPlayInterstitialListener != null) {
            // A null adInfo falls back to owner.a, so the listener still gets an AdInfo. The log
            // line repeats the same choice.
            AdInfo adInfoToSend = adInfo != null ? adInfo : owner.a;
            levelPlayInterstitialListener.onAdClosed(adInfoToSend);
            IronLog.CALLBACK.info("onAdClosed() adInfo = " + (adInfo != null ? adInfo : owner.a));
        }
    }
}
