/*
 * Callbacks for the outcome of an initialization attempt: success, or failure carrying an AdError.
 */
package init.callbacks;

import com.google.android.gms.ads.AdError;

public interface InitializationListener {

    void onInitializationSucceeded();

    void onInitializationFailed(final AdError error);

}
