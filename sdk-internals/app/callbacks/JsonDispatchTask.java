/*
 * Passes only payload to controller.a, with no controller argument, unlike JsonCallbackTask and
 * SendJsonTask.
 */
package app.callbacks;

import com.ironsource.u7_2;

import org.json.JSONObject;

public final class JsonDispatchTask implements Runnable {

    public final u7_2 controller;
    public final JSONObject payload;

    public JsonDispatchTask(u7_2 controller, JSONObject payload) {
        this.controller = controller;
        this.payload = payload;
    }

    @Override
    public void run() {
        controller.a.a(payload);
    }
}
