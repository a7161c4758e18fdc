/*
 * Connection categories produced by getCurrentNetworkType; NETWORK_NO means no usable connection.
 */
package app.security

enum class NetworkType {
    NETWORK_NO,
    NETWORK_WIFI,
    NETWORK_2G,
    NETWORK_3G,
    NETWORK_4G,
    NETWORK_UNKNOWN
}
