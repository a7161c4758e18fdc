/*
 * Gesture callbacks for InterruptFramLayout.
 */
package hik.service.yyrj.thermalalbum.util

import android.view.GestureDetector
import android.view.MotionEvent

class InterruptGestureListener( private val layout: InterruptFramLayout) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // After a fling, lets the layout's parent intercept touches again.
        layout.parent.requestDisallowInterceptTouchEvent(false);
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        // Runs the layout's callback only once the detector has ruled out a double tap.
        layout.onSingleClickListener?.invoke()
        return super.onSingleTapConfirmed(e)
    }
}
