/*
 * Implements InterruptListener by writing the interrupt's message as an Android warning under the
 * ANRHandler tag.
 */
package app.callbacks;

import android.util.Log;

public final class AnrInterruptLogger implements InterruptListener {

    @Override
    public void onInterrupted(InterruptedException e) {
        Log.w("ANRHandler", "Interrupted: " + e.getMessage());
    }
}
