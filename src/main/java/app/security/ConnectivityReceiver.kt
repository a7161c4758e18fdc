/*
 * Fans connectivity-change broadcasts out to registered listeners through one shared receiver
 * instance. The companion's register attaches that instance to a context for the connectivity
 * action. Each broadcast is then classified by getCurrentNetworkType and dispatched to the list
 * that addListener and removeListener edit. Listener membership is independent of registration, so
 * listeners can be added before or after register, but none are called until it has run.
 */
package app.security

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class ConnectivityReceiver private constructor() : BroadcastReceiver() {

    /**
     * Shared by every caller through the singleton; addListener keeps entries unique, so each
     * listener is called at most once per broadcast.
     */
    private val listeners = ArrayList<NetworkMonitorOwner>()

    override fun onReceive(context: Context, intent: Intent) {

        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            dispatch(getCurrentNetworkType(context))
        }
    }

    private fun dispatch(type: NetworkType) {
        // NETWORK_NO is the only value reported as a loss; every other value, including
        // NETWORK_UNKNOWN, goes to onNetworkChanged.
        if (type == NetworkType.NETWORK_NO) {
            for (listener in listeners) {
                listener.onNetworkLost()
            }
        } else {
            for (listener in listeners) {
                listener.onNetworkChanged(type)
            }
        }
    }


    companion object {

        fun getInstance(): ConnectivityReceiver {
            return InstanceHolder.receiver
        }

        /**
         * The holder object is initialised on first access, so the receiver is created the first
         * time getInstance runs and the same instance is returned afterwards.
         */
        private object InstanceHolder {
            val receiver = ConnectivityReceiver()
        }


        fun register(context: Context) {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(ConnectivityReceiver.getInstance(), intentFilter)
        }

        /**
         * Must follow a matching register on the same context; Android throws
         * IllegalArgumentException when unregistering a receiver that is not registered.
         */
        fun unregister(context: Context) {
            context.unregisterReceiver(ConnectivityReceiver.getInstance())
        }

        fun addListener(listener: NetworkMonitorOwner?) {
            if (listener == null) {
                return
            }
            if (!ConnectivityReceiver.getInstance().listeners.contains(listener)) {
                ConnectivityReceiver.getInstance().listeners.add(listener)
            }
        }


        fun removeListener(listener: NetworkMonitorOwner?) {
            if (listener == null) {
                return
            }
            ConnectivityReceiver.getInstance().listeners.remove(listener)
        }
    }
}
