package app.ads

import com.lutech.ads.nativead.AdCloseListener

/**
 * An ad close runs the callback.
 */
internal class AdCloseCallback(o: Any) : AdCloseListener {
    /**
     * Any argument that is not a no-argument function fails here with ClassCastException.
     */
    private val callback = o as () -> Unit

    override fun onAdClosed() {
        callback.invoke()
    }
}
