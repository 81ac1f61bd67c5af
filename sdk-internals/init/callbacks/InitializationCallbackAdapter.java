/*
 * Connects the initialization listener to the mediation framework's
 * InitializationCompleteCallback. Success is forwarded directly; on failure, the AdError is logged
 * under the Vungle adapter tag before its text is reported.
 */
package init.callbacks;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class InitializationCallbackAdapter implements InitializationListener {

    public final InitializationCompleteCallback callback;

    public InitializationCallbackAdapter(final InitializationCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInitializationSucceeded() {
        this.callback.onInitializationSucceeded();
    }

    @Override
    public void onInitializationFailed(final AdError error) {
        Log.w(VungleMediationAdapter.TAG, error.toString());
        // The callback takes a String, so the AdError is reduced to its toString text, the same
        // text logged above.
        this.callback.onInitializationFailed(error.toString());
    }

}
