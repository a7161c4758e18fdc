/*
 * Passes every touch event to the fragment's gestureDetector and returns true. That consumes the
 * event, so the view's own click handling never runs.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.view.MotionEvent
import android.view.View

/**
 * 手势触摸监听器
 * 用于将触摸事件传递给手势检测器
 */
internal class GestureTouchListener(
    private val fragment: OnlineReFragment
) : View.OnTouchListener {
    
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fragment.gestureDetector.onTouchEvent(event)
        return true
    }
}
