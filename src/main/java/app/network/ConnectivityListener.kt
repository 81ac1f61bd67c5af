/*
 * ConnectivityReceiver passes true when the active network has the internet capability.
 */
package app.network

/** Told by the CONNECTIVITY_CHANGE receiver whether the device is online. */
interface ConnectivityListener {
    fun onNetworkChanged(connected: Boolean)
}
