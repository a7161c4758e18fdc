/*
 * Callback contract for listeners that ConnectivityReceiver notifies when connectivity changes.
 */
package app.security

interface NetworkMonitorOwner {
    fun onNetworkChanged(networkType: NetworkType)

    fun onNetworkLost()
}
