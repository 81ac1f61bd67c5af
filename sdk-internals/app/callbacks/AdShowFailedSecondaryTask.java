/*
 * Reports a show failure, with its IronSourceError, to the LevelPlay interstitial listener in
 * owner.c and logs the AdInfo and the error message. When owner.c is null, the task does nothing.
 */
package app.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.x5;

public final class AdShowFailedSecondaryTask implements Runnable {

    public final x5 owner;
    public final IronSourceError error;
    public final AdInfo adInfo;

    public AdShowFailedSecondaryTask(x5 owner, IronSourceError error, AdInfo adInfo) {
        this.owner = owner;
        this.error = error;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        LevelPlayInterstitialListener secondaryListener = owner.c;
        if (secondaryListener != null) {
            // When no AdInfo was captured, owner.a is sent instead.
            AdInfo adInfoToSend = adInfo != null ? adInfo : owner.a;
            secondaryListener.onAdShowFailed(error, adInfoToSend);
            // error is dereferenced here for its message, so this task expects a non-null error.
            IronLog.CALLBACK.info("onAdShowFailed() adInfo = "
                    + (adInfo != null ? adInfo : owner.a) + ", error = " +
                    error.getErrorMessage());
        }
    }
}
