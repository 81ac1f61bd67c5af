/*
 * When run, hands the request and params map to controller.a, with the controller itself cast to
 * y2_2 as the third argument.
 */
package app.callbacks;

import com.ironsource.j3_2;
import com.ironsource.u7_2;
import com.ironsource.y2_2;

import java.util.Map;

public final class MapDispatchTask implements Runnable {

    public final u7_2 controller;
    public final j3_2 request;
    public final Map params;

    public MapDispatchTask(u7_2 controller, j3_2 request, Map params) {
        this.controller = controller;
        this.request = request;
        this.params = params;
    }

    @Override
    public void run() {
        controller.a.a(request, params, (y2_2) controller);
    }
}
