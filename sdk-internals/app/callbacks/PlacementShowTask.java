/*
 * Subclass of jb whose a() calls controller.P with the activity and placement captured at
 * construction. The task keeps a reference to the activity for as long as the task exists.
 */
package app.callbacks;

import android.app.Activity;

import com.ironsource.jb;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.o1_2;

public final class PlacementShowTask extends jb {

    public final o1_2 controller;
    public final Activity activity;
    public final Placement placement;

    public PlacementShowTask(o1_2 controller, Activity activity, Placement placement) {
        this.controller = controller;
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void a() {
        controller.P(activity, placement);
    }
}
