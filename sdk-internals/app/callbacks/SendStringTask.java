/*
 * Defers a three-argument call on controller.a with the ad unit id, payload string and callback.
 * Nothing is null-checked, so nulls pass through unchanged.
 */
package app.callbacks;

import com.ironsource.da_2;
import com.ironsource.u7_2;

public final class SendStringTask implements Runnable {

    public final u7_2 controller;
    public final String adUnitId;
    public final String payload;
    public final da_2 callback;

    public SendStringTask(u7_2 controller, String adUnitId, String payload, da_2 callback) {
        this.controller = controller;
        this.adUnitId = adUnitId;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run() {
        controller.a.a(adUnitId, payload, callback);
    }
}
