/*
 * Forwards payload to controller.a, with the controller cast to z2_2 as the second argument; it
 * differs from JsonCallbackTask only in that cast.
 */
package app.callbacks;

import com.ironsource.u7_2;
import com.ironsource.z2_2;

import org.json.JSONObject;

public final class SendJsonTask implements Runnable {

    public final u7_2 controller;
    public final JSONObject payload;

    public SendJsonTask(u7_2 controller, JSONObject payload) {
        this.controller = controller;
        this.payload = payload;
    }

    @Override
    public void run() {
        controller.a.a(payload, (z2_2) controller);
    }
}
