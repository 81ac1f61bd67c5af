/*
 * Sends payload to controller.a, with the controller cast to y2_2 as the second argument; the cast
 * throws if the controller is not a y2_2.
 */
package app.callbacks;

import com.ironsource.u7_2;
import com.ironsource.y2_2;

import org.json.JSONObject;

public final class JsonCallbackTask implements Runnable {

    public final u7_2 controller;
    public final JSONObject payload;

    public JsonCallbackTask(u7_2 controller, JSONObject payload) {
        this.controller = controller;
        this.payload = payload;
    }

    @Override
    public void run() {
        controller.a.a(payload, (y2_2) controller);
    }
}
