/*
 * Reports a show failure to the InterstitialListener in owner.b, then passes a message with the
 * error text to x5.b. When owner.b is null, the task does nothing.
 */
package app.callbacks;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.x5;

public final class InterstitialShowFailedTask implements Runnable {

    public final x5 owner;
    public final IronSourceError error;

    public InterstitialShowFailedTask(x5 owner, IronSourceError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        InterstitialListener listener = owner.b;
        if (listener != null) {
            listener.onInterstitialAdShowFailed(error);
            // The error message is read after the listener call, so error must be non-null for
            // this line.
            x5.b(owner,"onInterstitialAdShowFailed() error=" + error.getErrorMessage());
        }
    }
}
