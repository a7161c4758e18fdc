/*
 * Top-level helpers, exposed to Java as NetworkUtils, that read the active network from the system
 * connectivity service. getCurrentNetworkType maps it to a NetworkType by transport and, for
 * mobile, by radio subtype, falling back to the subtype name. isNetworkAvailable only answers
 * whether an active network is usable. Both query the service on each call and hold no state.
 */
@file:JvmName("NetworkUtils")

package app.security

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

fun getCurrentNetworkType(context: Context): NetworkType {
    // Left as NETWORK_NO when the active network is null or not available, so that case returns
    // without further checks.
    var networkType = NetworkType.NETWORK_NO
    val networkInfo = getActiveInfo(context)
    if (networkInfo != null && networkInfo.isAvailable) {
        // Wi-Fi wins regardless of subtype, mobile is classified below, and any other transport,
        // such as Ethernet, becomes NETWORK_UNKNOWN.
        if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
            networkType = NetworkType.NETWORK_WIFI
        } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
            when (networkInfo.subtype) {

                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_GSM
                -> networkType = NetworkType.NETWORK_2G


                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B
                , TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_TD_SCDMA
                -> networkType = NetworkType.NETWORK_3G


                TelephonyManager.NETWORK_TYPE_LTE,    //4G
                18      // IWLAN

                -> networkType = NetworkType.NETWORK_4G

                else -> {
                    // Subtypes not listed above are classified by the radio's subtype name,
                    // compared case-insensitively; for example a name of "wcdma" gives NETWORK_3G
                    // and any unlisted name gives NETWORK_UNKNOWN.
                    val subtypeName = networkInfo.subtypeName
                    if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                            || subtypeName.equals("WCDMA", ignoreCase = true) || subtypeName.equals("CDMA2000", ignoreCase = true)) {
                        networkType = NetworkType.NETWORK_3G
                    } else {
                        networkType = NetworkType.NETWORK_UNKNOWN
                    }
                }
            }
        } else {
            networkType = NetworkType.NETWORK_UNKNOWN
        }
    }
    return networkType
}

fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val allNetworks = connectivityManager.allNetworks

    // Requires at least one known network and an active one; the result is then the active
    // network's isAvailable flag, otherwise false.
    if (allNetworks.isNotEmpty()) {
        if (connectivityManager.activeNetworkInfo != null) {
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo.isAvailable
        }
    }
    return false
}


/**
 * Returns null when no network is currently active, which getCurrentNetworkType treats as no
 * connection.
 */
private fun getActiveInfo(context: Context): NetworkInfo? {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo
}
