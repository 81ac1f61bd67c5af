package app.ads

import android.util.Log
import consent.ConsentFormError
import consent.ConsentInfoUpdateFailureListener
import nativeads.AdCloseListener

/**
 * An ad close and a consent-info failure both run the same callback.
 */
internal class AdCloseCallback(o: Any) : AdCloseListener, ConsentInfoUpdateFailureListener {
    /**
     * Any argument that is not a no-argument function fails here with ClassCastException.
     */
    private val callback = o as () -> Unit

    override fun onAdClosed() {
        callback.invoke()
    }

    override fun onConsentInfoUpdateFailure(error: ConsentFormError) {
        Log.w(
            "11111111",
            java.lang.String.format("%s: %s", error.code, error.message)
        )
        callback.invoke()
    }
}
