/*
 * Enumerates three value kinds: emissivity, distance and temperature.
 */
package hik.business.yyrj.offlinethermal.widget

enum class DialogTitle {
    Emissivity, Distance, Temperature
}
