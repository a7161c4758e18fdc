/*
 * RelativeLayout whose touch handling can be switched off by setting capture.
 */
package hik.business.yyrj.offlinethermal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * RelativeLayout that swallows every touch event while capture is on.
 */
class InteruptTouchEventRL : RelativeLayout {
    /**
     * Starts false, so touches reach children as usual until a caller turns capture on.
     */
    var capture = false

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (capture) {
            // Returning true marks the event consumed, so neither the children nor this layout's
            // own touch handling see it.
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
