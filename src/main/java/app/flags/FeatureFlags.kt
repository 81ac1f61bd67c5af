/*
 * One volatile Boolean, flipped by the network callback, stands behind every flag getter, so all
 * the flags always change together.
 */
package app.flags

import android.net.ConnectivityManager
import android.net.Network

/**
 * Whether the device is online, kept by the network callback that the Application registers. Online
 * features (the speech and text-to-speech fallbacks, the offline-model download) read it.
 */
object FeatureFlags {
    /**
     * Volatile so that a write from the callback's thread is seen at once by readers on other
     * threads. It starts true, so the app counts as online until onLost first fires.
     */
    @Volatile
    var enabled = true

    val flags get() = this
    val current get() = this
    val speechEnabled get() = enabled
    val ttsEnabled get() = enabled
    val fallbackEnabled get() = enabled
    val fallbackSpeechEnabled get() = enabled
    val isChatGpt get() = enabled

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            enabled = true
        }

        override fun onLost(network: Network) {
            enabled = false
        }
    }
}
