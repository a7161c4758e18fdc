/*
 * Keeps the fragment's box state in step with edits to the rectangle boxes drawn over the thermal
 * image. Resize and move store the new rect in fragment.boxes and pass it to
 * fragment.addBoxAtRegion. Selection removes the box from both the map and the container. Reset
 * clears every box, custom point and extreme point. Every view lookup goes through requireView(),
 * so these callbacks must only arrive while the fragment has a view.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.graphics.RectF
import android.view.View
import android.widget.TextView
import app.databinding.ResourceIds
import hik.business.yyrj.offlinethermal.widget.BoxEventCallback
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import java.util.LinkedList

class BoxTempListener(val fragment: OffLineFragment): BoxEventCallback {

    override fun onBoxResized(
        boxId: Int,
        boxMode: Int,
        nameQueue: LinkedList<String>,
        rect: RectF
    ) {
        // 更新矩形框的大小
        fragment.boxes[boxId]
        // Puts in a fresh BoxRegion and replaces any existing entry, so a resize of an id not yet
        // in the map still creates the box.
        fragment.boxes[boxId] = BoxRegion(boxId, boxMode, rect)
        // 根据 nameQueue 设置 TextView 的可见性
        if (!nameQueue.contains(fragment.requireView().findViewById<TextView>(ResourceIds.box1TempDescription).tag.toString())) {
            fragment.requireView().findViewById<TextView>(ResourceIds.box1TempDescription).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<TextView>(ResourceIds.box1TempDescription).visibility = View.GONE
        }
        if (!nameQueue.contains(fragment.requireView().findViewById<TextView>(ResourceIds.box2TempDescription).tag.toString())) {
            fragment.requireView().findViewById<TextView>(ResourceIds.box2TempDescription).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<TextView>(ResourceIds.box2TempDescription).visibility = View.GONE
        }
        if (!nameQueue.contains(fragment.requireView().findViewById<TextView>(ResourceIds.box3TempDescription).tag.toString())) {
            fragment.requireView().findViewById<TextView>(ResourceIds.box3TempDescription).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<TextView>(ResourceIds.box3TempDescription).visibility = View.GONE
        }
        // 调用添加框的方法
        fragment.addBoxAtRegion(true, boxId, boxMode, rect)
        // 更新界面上的按钮状态
        fragment.updateActionBoxTemperatureButton()

        fragment.requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
            .setBoxesShowStatus(false, boxId)
    }

    /**
     * descIndex 0, 1 or 2 picks the label to hide. Any other value hides no label, but the box is
     * still removed from the map and the container.
     */
    override fun onBoxSelected(boxId: Int, boxMode: Int, descIndex: Int) {
        // 根据 descIndex 隐藏对应的 TextView
        when (descIndex) {
            0 -> fragment.requireView().findViewById<TextView>(ResourceIds.box1TempDescription).visibility = View.GONE
            1 -> fragment.requireView().findViewById<TextView>(ResourceIds.box2TempDescription).visibility = View.GONE
            2 -> fragment.requireView().findViewById<TextView>(ResourceIds.box3TempDescription).visibility = View.GONE
        }
        // 移除选中的框
        fragment.boxes.remove(boxId)
        fragment.requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer).removeBox(boxId)
        // 更新界面上的按钮状态
        fragment.updateActionBoxTemperatureButton()
    }

    /**
     * Changes the stored BoxRegion in place, so an id missing from fragment.boxes records nothing,
     * yet addBoxAtRegion still receives the rect.
     */
    override fun onBoxMoved(boxId: Int, boxMode: Int, rect: RectF) {
        // 更新框的位置和模式
        fragment.boxes[boxId]?.boxMode = boxMode
        fragment.boxes[boxId]?.boxRect = rect
        fragment.addBoxAtRegion(true, boxId, boxMode, rect)
        fragment.requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
            .setBoxesShowStatus(false, boxId)
    }

    /**
     * The labels and all three collections are cleared before the button refresh, so the button
     * state is computed from empty collections.
     */
    override fun onStateReset() {
        fragment.requireView().findViewById<TextView>(ResourceIds.box1TempDescription).visibility = View.GONE
        fragment.requireView().findViewById<TextView>(ResourceIds.box2TempDescription).visibility = View.GONE
        fragment.requireView().findViewById<TextView>(ResourceIds.box3TempDescription).visibility = View.GONE
        fragment.boxes.clear()
        fragment.customPoints.clear()
        fragment.extremePoints.clear()
        fragment.updateActionBoxTemperatureButton()
    }
}
