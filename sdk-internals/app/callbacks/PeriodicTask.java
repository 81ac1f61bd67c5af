/*
 * Adapts handler.b() to a TimerTask, so a Timer can call it once or at a fixed interval.
 */
package app.callbacks;

import com.ironsource.d_2;

import java.util.TimerTask;

public final class PeriodicTask extends TimerTask {

    public final d_2 handler;

    public PeriodicTask(d_2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.b();
    }
}
