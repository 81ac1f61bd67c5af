/*
 * Forwards an ad-closed event to the LevelPlay listener in owner.c and logs the AdInfo sent. The
 * listener is read when run() executes, not at construction.
 */
package app.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.x5;

public final class AdClosedSecondaryNotifyTask implements Runnable {

    public final x5 owner;
    public final AdInfo adInfo;

    public AdClosedSecondaryNotifyTask(x5 owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        LevelPlayInterstitialListener secondaryListener = owner.c;
        if (secondaryListener != null) {
            // A null adInfo is replaced by owner.a, both for the callback and for the log message.
            AdInfo adInfoToSend = adInfo != null ? adInfo : owner.a;
            secondaryListener.onAdClosed(adInfoToSend);
            IronLog.CALLBACK.info("onAdClosed() adInfo = " + (adInfo != null ? adInfo : owner.a));
        }
    }
}
