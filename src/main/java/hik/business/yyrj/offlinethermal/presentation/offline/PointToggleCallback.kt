/*
 * Adds or removes one extreme-temperature point box, depending on the toggle state. In both cases
 * it then refreshes the fragment's point selection state.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.thermal.model.RegionTempType
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import app.databinding.ResourceIds

internal class PointToggleCallback(private val fragment: OffLineFragment) :
    (Int, RegionTempType, Boolean) -> Unit {
    override fun invoke(currentSelectedId: Int, regionType: RegionTempType, isSelected: Boolean) {
        if (isSelected) {
            fragment.addExtremePointBox(currentSelectedId, regionType)
        } else {
            fragment.requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
                .removeThermalPoint(currentSelectedId)
            // The box is removed from the view and from extremePoints, so the tracked map and the
            // drawn boxes match.
            fragment.extremePoints.remove(currentSelectedId)
        }
        fragment.updatePointSelectionState()
    }
}
