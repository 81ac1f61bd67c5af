/*
 * Calls controller.a with the controller's c and d fields, the params map and the callback. As in
 * SendDataTask, c and d are read at run time.
 */
package app.callbacks;

import com.ironsource.da_2;
import com.ironsource.u7_2;

import java.util.Map;

public final class SendWithCallbackTask implements Runnable {

    public final u7_2 controller;
    public final Map params;
    public final da_2 callback;

    public SendWithCallbackTask(u7_2 controller, Map params, da_2 callback) {
        this.controller = controller;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        controller.a.a(controller.c, controller.d, params, callback);
    }
}
