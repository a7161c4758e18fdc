package hik.common.toast.uicommon.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.EditText

/**
 * EditText whose focus border is drawn in from the middle of its bottom edge: borderProgress runs
 * from 0 to 100 when it gains focus and back when it loses it.
 */
class PowerfulEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 2 dp in pixels, e.g. density 3 gives a 6 px stroke.
        strokeWidth = 2 * resources.displayMetrics.density
    }

    var borderProgress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Starts from the current progress, so a focus change mid-animation turns back smoothly
        // instead of jumping. It lasts 200 ms.
        ObjectAnimator.ofInt(this, BorderProgressProperty(Int::class.javaObjectType, "borderProgress"),
            borderProgress, if (focused) 100 else 0).setDuration(200L).start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At 0 no border is drawn.
        if (borderProgress <= 0) return
        borderPaint.color = currentTextColor
        // Scroll offsets are added because the canvas is scrolled with the content. Half a stroke
        // up keeps the whole line inside the view.
        val y = (scrollY + height).toFloat() - borderPaint.strokeWidth / 2
        val center = scrollX + width / 2f
        // E.g. width 400 at progress 50 gives half 100: a line from 100 to 300 around the centre
        // 200.
        val half = width / 2f * borderProgress / 100f
        canvas.drawLine(center - half, y, center + half, y, borderPaint)
    }
}
