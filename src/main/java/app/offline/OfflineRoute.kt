/*
 * Holds one fixed route URL string, exposed as the url property.
 */
package app.offline

object OfflineRoute {
    val url = "hikThermalOnline://offlineFragment"
}
