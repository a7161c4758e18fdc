/*
 * Keeps the fragment's custom temperature points and their labels in the container in step with
 * point edits. Removal drops the point and refreshes the custom point button. A change with
 * needUpdate reads the temperature at the new position from the viewModel and writes it into the
 * point's label.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.databinding.ResourceIds
import app.resources3.StringResources
import app.log.Logger
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxPointListener

class OffLinePointListener(val fragment: OffLineFragment): SonGoKuBoxPointListener {

    override fun onBoxRemoved(boxId: Int) {
        // boxId is used here as a list position in customPoints.
        fragment.customPoints.removeAt(boxId)
        fragment.updateCustomPointTempButton()
    }

    override fun onBoxPointChanged(
        boxId: Int,
        pointViewPosition: ThermalPointPosition,
        needUpdate: Boolean
    ) {
        // When needUpdate is false, only the container's show status is set, and the stored
        // position and label keep their old values.
        if (needUpdate) {
            val customPointTemperature = fragment.viewModel.getTemperatureAt(pointViewPosition)
            fragment.customPoints[boxId]?.position = pointViewPosition
            Logger.log("OffLineFragment", "customPointTemperature: $customPointTemperature")
            // The label gets the prefix string and the viewModel's out-of-range flag for the same
            // temperature that was just read.
            fragment.requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
                .setTemperatureLabel(
                    boxId,
                    customPointTemperature,
                    fragment.getString(StringResources.kCustomPointPrefix),
                    fragment.viewModel.isOutOfRange(customPointTemperature)
                )
        }
        fragment.requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
            .setBoxesShowStatus(false, boxId)
    }
}
