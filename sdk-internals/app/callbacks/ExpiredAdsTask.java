/*
 * Logs that loaded ads expired, then calls b() on manager.c if present. A null manager.c means the
 * task only logs.
 */
package app.callbacks;

import com.ironsource.i_2;
import com.ironsource.k4_2;
import com.ironsource.mediationsdk.logger.IronLog;

public final class ExpiredAdsTask implements Runnable {

    public final k4_2 manager;

    public ExpiredAdsTask(k4_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        IronLog.INTERNAL.verbose("loaded ads are expired");
        i_2 adWrapper = manager.c;
        if (adWrapper != null) {
            adWrapper.b();
        }
    }
}
