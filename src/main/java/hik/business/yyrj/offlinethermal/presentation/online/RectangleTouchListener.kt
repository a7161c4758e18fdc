/*
 * On the first touch it switches the rectangle container into box edit mode and shows every box.
 * Once in edit mode, later touches commit the frame changes.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.view.MotionEvent
import android.view.View
import app.log.Logger
import app.thermal.sdk.core.R
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer

/**
 * 矩形容器触摸监听器
 * 首次触摸时显示预设框容器，之后的触摸提交框的修改
 */
internal class RectangleTouchListener(
    private val fragment: OnlineReFragment
) : View.OnTouchListener {
    
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        Logger.info("OnlineFragmentRe", "presetRectangleInfos size: ${fragment.presetFrames.size}")
        // RectangleEventListener sets isBoxEditMode back to false, so the next touch shows the
        // boxes again.
        if (!fragment.isBoxEditMode) {
            Logger.info("OnlineFragmentRe", "presetRectangleInfos size: ${fragment.presetFrames.size}")
            (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).visibility = View.VISIBLE
            (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).setAllBoxVisibility(true)
            fragment.isBoxEditMode = true
        } else {
            // onTouch fires for each MotionEvent, so this runs for down, move and up events alike.
            fragment.applyFrameChanges()
        }
        
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
