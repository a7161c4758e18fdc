/*
 * Responds to a box being selected in the rectangle container. A preset box already enabled on the
 * device is marked for deletion, the status dialog is shown and a delete request goes to the view
 * model. A box that exists only on the client is removed at once and the box icon count is
 * refreshed. Move, resize and reset callbacks do nothing.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.graphics.RectF
import app.thermal.sdk.core.R
import app.thermal.model.PresetActionType
import hik.business.yyrj.offlinethermal.widget.BoxEventCallback
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import java.util.HashMap
import java.util.LinkedList

/**
 * 矩形框事件监听器
 */
internal class RectangleEventListener(
    private val fragment: OnlineReFragment
) : BoxEventCallback {
    
    override fun onBoxSelected(targetIndex: Int, parentId: Int, nameIndex: Int) {
        val frameInfo = fragment.frameInfoMap[targetIndex]
        
        // An index with no entry in frameInfoMap is ignored.
        frameInfo?.let { info ->
            if (info.isEnable) {
                // 已启用的预设框：请求设备删除
                fragment.statusDialog.show()
                info.presetInfoActionType = PresetActionType.DELETE
                
                // The request carries a copy of the map, so later map edits don't change it. Its
                // entries are the same objects, so they keep the DELETE mark.
                val eventInfo = PresetChangeRequest(
                    PresetChangeType.DELETE,
                    HashMap(fragment.frameInfoMap),
                )
                fragment.onlineViewModel.updatePresets(eventInfo)
            } else {
                // 删除客户端框
                fragment.isBoxEditMode = false
                (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).removeBox(targetIndex)
                fragment.frameInfoMap.remove(targetIndex)
                
                (fragment.findCachedViewById(R.id.secondMenu) as SecondMenuContainer).updateBoxTemperatureIcon(
                    fragment.frameInfoMap.size
                )
            }
        }
    }
    
    override fun onBoxMoved(targetIndex: Int, nameIndex: Int, rectF: RectF) {
    }
    
    override fun onBoxResized(targetIndex: Int, nameIndex: Int, nameQueue: LinkedList<String>, rectF: RectF) {
    }
    
    override fun onStateReset() {
    }
}
