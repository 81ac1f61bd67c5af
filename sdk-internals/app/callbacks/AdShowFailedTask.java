/*
 * Passes a show failure and its AdInfo to the LevelPlay interstitial listener in owner.d, which is
 * read when run() executes. It then writes a callback log line.
 */
package app.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.x5;

public final class AdShowFailedTask implements Runnable {

    public final x5 owner;
    public final IronSourceError error;
    public final AdInfo adInfo;

    public AdShowFailedTask(x5 owner, IronSourceError error, AdInfo adInfo) {
        this.owner = owner;
        this.error = error;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        LevelPlayInterstitialListener levelPlayInterstitialListener = owner.d;
        if (levelPlayInterstitialListener != null) {
            // Falls back to owner.a for a null adInfo; the log recomputes the same fallback.
            AdInfo adInfoToSend = adInfo != null ? adInfo : owner.a;
            levelPlayInterstitialListener.onAdShowFailed(error, adInfoToSend);
            // getErrorMessage() runs only after the listener call, so a null error reaches the
            // listener before this line throws.
            IronLog.CALLBACK.info("onAdShowFailed() adInfo = "
                    + (adInfo != null ? adInfo : owner.a) + ", error = " +
                    error.getErrorMessage());
        }
    }
}
