/*
 * Callback contract through which the container reports a thermal point's moves and removals by
 * view id.
 */
package hik.business.yyrj.offlinethermal.widget

import hik.business.yyrj.offlinethermal.presentation.offline.ThermalPointPosition

interface SonGoKuBoxPointListener {
    fun onBoxPointChanged(id: Int, pos: ThermalPointPosition, removeMode: Boolean)

    fun onBoxRemoved(id: Int)
}
