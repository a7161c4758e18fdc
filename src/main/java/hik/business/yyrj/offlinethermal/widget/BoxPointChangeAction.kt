/*
 * Relays a dragged thermal point's new position and delete flag to the container's point listener.
 */
package hik.business.yyrj.offlinethermal.widget

import hik.business.yyrj.offlinethermal.presentation.offline.ThermalPointPosition
import app.log.Logger

internal class BoxPointChangeAction(private val container: SonGoKuBoxContainer) :
    (Int, ThermalPointPosition, Boolean) -> Unit {
    override fun invoke(
        draggedViewId: Int,
        indicatorPoint: ThermalPointPosition,
        deleteMode: Boolean
    ) {
        // The listener is called once per entry in thermalPointMap, each time with the same
        // arguments; otherId appears only in the log. An empty map means nothing is reported.
        container.thermalPointMap.keys.forEach { otherId ->
            Logger.log("SonGoKuBoxContainer", "draggedView ID: $draggedViewId" + " otherId:" + otherId)
            container.sonGoKuBoxPointInterface?.onBoxPointChanged(
                draggedViewId,
                indicatorPoint,
                deleteMode
            )
        }
    }
}
