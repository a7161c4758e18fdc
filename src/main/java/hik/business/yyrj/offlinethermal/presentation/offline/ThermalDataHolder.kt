/*
 * Holds the point positions and boxes passed in, exposing the same list references without copying
 * them.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.resizebox.BoxData

/**
 * 热成像数据持有者
 */
class ThermalDataHolder(
    thermPointModels: List<ThermalPointPosition>,
    thermalBoxModels: List<BoxData>
) {
    val thermalPoints: List<ThermalPointPosition> = thermPointModels
    val thermalBoxes: List<BoxData> = thermalBoxModels
}
