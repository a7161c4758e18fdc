/*
 * FrameLayout that feeds every touch event to a GestureDetector before normal dispatch, so its
 * InterruptGestureListener sees taps and flings even when a child handles the touch. A confirmed
 * single tap calls onSingleClickListener, which setSingleTabConfirmListener sets.
 */
package hik.service.yyrj.thermalalbum.util

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

class InterruptFramLayout @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var gestureListener: GestureDetector.SimpleOnGestureListener
    var onSingleClickListener: (() -> Unit)? = null
    private val gestureDetector: GestureDetector


    init {
        // The listener gets this layout so it can read the callback and reach the parent.
        gestureListener = InterruptGestureListener(this)
        gestureDetector = GestureDetector(context, gestureListener)

    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Any exception from the default check is swallowed and the layout does not intercept.
        try {
            return super.onInterceptTouchEvent(event)
        } catch (e:Exception){

        }
        return false
    }

    fun setSingleTabConfirmListener(onSingleClick: () -> Unit) {
        onSingleClickListener = onSingleClick
    }

}
