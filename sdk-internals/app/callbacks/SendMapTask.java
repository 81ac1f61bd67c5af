package app.callbacks;

import com.ironsource.u7_2;

import java.util.Map;

/**
 * Passes the given params together with the controller's own callback to the controller.
 */
public final class SendMapTask implements Runnable {

    public final u7_2 controller;
    public final Map params;

    public SendMapTask(u7_2 controller, Map params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void run() {
        // controller.b is read at run time, so a later change to it takes effect.
        controller.a.a(params, controller.b);
    }
}
