/*
 * Forwards an ad unit id, placement, params map and callback to controller.a when run. The
 * references are fixed at construction, so reassigning the caller's variables has no effect, but
 * changes to the same map are seen.
 */
package app.callbacks;

import com.ironsource.da_2;
import com.ironsource.u7_2;

import java.util.Map;

public final class SendRequestTask implements Runnable {

    public final u7_2 controller;
    public final String adUnitId;
    public final String placement;
    public final Map params;
    public final da_2 callback;

    public SendRequestTask(u7_2 controller, String adUnitId,
                           String placement, Map params, da_2 callback) {
        this.controller = controller;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        controller.a.a(adUnitId, placement, params, callback);
    }
}
