/*
 * Calls onInterstitialAdClosed on the InterstitialListener in owner.b, then passes the callback
 * name to x5.b with the owner. When owner.b is null, nothing runs.
 */
package app.callbacks;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.x5;

public final class InterstitialClosedTask implements Runnable {

    public final x5 owner;

    public InterstitialClosedTask(x5 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InterstitialListener interstitialListener = owner.b;
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdClosed();
            x5.b(owner,"onInterstitialAdClosed()");
        }
    }
}
