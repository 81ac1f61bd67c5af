/*
 * Reports a demand-only banner load failure. It first gives controller.a the ad unit id and a
 * message built from the error, then calls the listener's onBannerAdLoadFailed with the same id
 * and error.
 */
package app.callbacks;

import com.ironsource.e1_2;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class BannerLoadFailedTask implements Runnable {

    public final e1_2 controller;
    public final String adUnitId;
    public final IronSourceError error;
    public final ISDemandOnlyBannerListener listener;

    public BannerLoadFailedTask(e1_2 controller, String adUnitId,
                                IronSourceError error, ISDemandOnlyBannerListener listener) {
        this.controller = controller;
        this.adUnitId = adUnitId;
        this.error = error;
        this.listener = listener;
    }

    @Override
    public void run() {
        String logMessage = "onBannerAdLoadFailed() error = " + error.getErrorMessage();
        controller.a(adUnitId, logMessage);
        // The listener has no null check, so callers must supply one.
        listener.onBannerAdLoadFailed(adUnitId, error);
    }
}
