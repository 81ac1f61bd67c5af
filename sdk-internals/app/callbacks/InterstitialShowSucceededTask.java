/*
 * Calls onInterstitialAdShowSucceeded on the listener in owner.b and then x5.b with the callback
 * name. Both are skipped when owner.b is null.
 */
package app.callbacks;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.x5;

public final class InterstitialShowSucceededTask implements Runnable {

    public final x5 owner;

    public InterstitialShowSucceededTask(x5 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InterstitialListener listener = owner.b;
        if (listener != null) {
            listener.onInterstitialAdShowSucceeded();
            x5.b(owner,"onInterstitialAdShowSucceeded()");
        }
    }
}
