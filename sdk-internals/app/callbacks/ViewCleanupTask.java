/*
 * Removes containerHolder.a's presenting view from containerHolder, calls a(key, value) on
 * containerHolder.a, then clears that reference.
 */
package app.callbacks;

import com.ironsource.a6_2;

public final class ViewCleanupTask implements Runnable {

    public final a6_2 containerHolder;
    public final String key;
    public final String value;

    public ViewCleanupTask(a6_2 containerHolder, String key, String value) {
        this.containerHolder = containerHolder;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        containerHolder.removeView(containerHolder.a.getPresentingView());
        containerHolder.a.a(key, value);
        // Clearing comes last because the two previous steps still use containerHolder.a.
        containerHolder.a = null;
    }
}
