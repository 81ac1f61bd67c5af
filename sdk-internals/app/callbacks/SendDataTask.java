/*
 * Calls controller.a with the controller's own c and d fields plus the given callback. c and d are
 * read when run() executes, not at construction.
 */
package app.callbacks;

import com.ironsource.da_2;
import com.ironsource.u7_2;

public final class SendDataTask implements Runnable {

    public final u7_2 controller;
    public final da_2 callback;

    public SendDataTask(u7_2 controller, da_2 callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run() {
        controller.a.a(controller.c, controller.d, callback);
    }
}
