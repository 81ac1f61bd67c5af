/*
 * Registers FeatureFlags.networkCallback with the ConnectivityManager obtained through
 * WordTextFormatter.appContext, using a NetworkRequest built with no added options. The cast
 * throws if the service lookup returns null.
 */
package app.core.tasks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.seltavia.aitranslator.app.TranslatorApplication
import app.flags.FeatureFlags
import app.text.WordTextFormatter

class NetworkCallbackRegistrar(
    private val application: TranslatorApplication,
) {
    fun register() {
        val request = NetworkRequest.Builder().build()
        val systemService = WordTextFormatter.appContext().getSystemService(Context.CONNECTIVITY_SERVICE)
        (systemService as ConnectivityManager).registerNetworkCallback(request, FeatureFlags.networkCallback)
    }
}
