/*
 * Defers one call on controller.a with the ad unit id, payload and request. The controller itself,
 * cast to z2_2, is passed as the last argument.
 */
package app.callbacks;

import com.ironsource.j3_2;
import com.ironsource.u7_2;
import com.ironsource.z2_2;

public final class ControllerCallTask implements Runnable {

    public final u7_2 controller;
    public final String adUnitId;
    public final String payload;
    public final j3_2 request;

    public ControllerCallTask(u7_2 controller, String adUnitId, String payload,
                              j3_2 request) {
        this.controller = controller;
        this.adUnitId = adUnitId;
        this.payload = payload;
        this.request = request;
    }

    @Override
    public void run() {
        controller.a.a(adUnitId, payload, request, (z2_2) controller);
    }
}
