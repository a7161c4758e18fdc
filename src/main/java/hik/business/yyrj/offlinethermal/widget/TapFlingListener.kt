/*
 * Gesture callbacks that turn a horizontal fling of more than 50px into a direction flag, and a
 * confirmed single tap into a plain callback. Both still return the base class result.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.GestureDetector
import android.view.MotionEvent

class TapFlingListener(private val flingToLeftListener: (Boolean) -> Unit,
                       private val onSingleClickListener: () -> Unit) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Only horizontal travel counts, with a 50px dead zone: from x=300 to x=200 reports true,
        // and from 200 to 230 reports nothing.
        if (e1.x - e2.x > 50) {
            // 从右向左滑动
            flingToLeftListener(true)
        } else if (e2.x -e1.x > 50) {
            // 从左向右滑动
            flingToLeftListener(false)
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        onSingleClickListener()
        return super.onSingleTapConfirmed(e)
    }
}
