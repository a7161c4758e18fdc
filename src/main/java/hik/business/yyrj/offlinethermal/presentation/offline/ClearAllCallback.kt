/*
 * Drops every custom point, box and extreme point the fragment tracks, then removes all boxes
 * drawn in the rectangle container, so the stored state and the screen stay in step.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.databinding.ResourceIds
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer

// 清除所有框
internal class ClearAllCallback(private val fragment: OffLineFragment) : () -> Unit {
    override fun invoke() {
        fragment.customPoints.clear()
        fragment.boxes.clear()
        fragment.extremePoints.clear()
        fragment.requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
            .removeAllBoxes()

    }
}
