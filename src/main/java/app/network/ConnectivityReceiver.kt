/*
 * Reports on each broadcast whether the active network offers internet.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The CONNECTIVITY_CHANGE receiver of every screen: it passes the online state to [listener]. */
class ConnectivityReceiver : BroadcastReceiver() {
    @JvmField
    var listener: ConnectivityListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // A null capabilities object compares unequal to true, so it is reported as offline.
        listener?.onNetworkChanged(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
}
