/*
 * Handles one resize box's rect callbacks on behalf of its companion view inside a
 * SonGoKuBoxContainer. onReset pins the view where it sits. onRectChanged has the container
 * reposition the view. It then shows only this view among the container's labels, and marks only
 * this box as shown. Last, it reports the move with the box name's index in boxNames.
 */
package hik.business.yyrj.offlinethermal.widget

import android.graphics.RectF
import android.view.View
import android.widget.RelativeLayout
import app.resizebox.RectChangeListener
import app.resizebox.ResizeBoxView
import app.log.Logger

/**
 * Keeps a box's delete button in place and reports the box's moves.
 */
class BoxDragListener internal constructor(
    private val container: SonGoKuBoxContainer,
    private val view: View,
    private val box: ResizeBoxView
) : RectChangeListener {
    /**
     * The current left and top become margins, so the view stays put under RelativeLayout. The box
     * is raised first so that the view ends up drawn above it.
     */
    override fun onReset() {
        val lp = RelativeLayout.LayoutParams(view.width, view.height)
        lp.topMargin = view.top
        lp.leftMargin = view.left
        view.layoutParams = lp
        box.bringToFront()
        view.bringToFront()
    }

    override fun onRectChanged(rectangleBoxPosition: RectF) {
        Logger.log(
            "SonGoKuBoxContainer",
            "onViewChanging() called with: left = [ ${rectangleBoxPosition.left} ]" +
                    ", right = [ ${rectangleBoxPosition.right} ]" +
                    ", top = [ ${rectangleBoxPosition.top} ]" +
                    ", bottom = [ ${rectangleBoxPosition.bottom} ]"
        )
        container.positionLabel(box, view)
        // Only the delete button of the moved box stays visible
        for (key in container.boxDelBtnDescriptionMap.keys) {
            // A key with no matching view ends the whole method, which skips the remaining labels,
            // the boxes and the move report.
            val label = container.findViewById<View>(key) ?: return
            label.visibility = if (view.id != label.id) View.INVISIBLE else View.VISIBLE
        }
        container.boxMap.keys.forEach { id ->
            val boxView = container.findViewById<ResizeBoxView>(id) ?: return
            boxView.setShowStatus(id == box.id)
        }
        // The name index is -1 when the box name is absent from boxNames.
        container.sonGuKuInterface?.onBoxMoved(
            box.id,
            container.boxNames.indexOf(box.boxName),
            rectangleBoxPosition
        )
    }
}
