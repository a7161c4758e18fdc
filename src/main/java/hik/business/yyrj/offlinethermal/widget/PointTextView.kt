/*
 * Custom view that draws one line of white 8sp text, centred in its own measured bounds. setText
 * stores the string and invalidates, so the next onDraw repaints it.
 */
package hik.business.yyrj.offlinethermal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class PointTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private val textPaint = Paint()
    private var text: String = ""

    fun setText(value: String) {
        this.text = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawText(canvas)
    }

    private fun drawText(canvas: Canvas) {
        val textDimension = DisplayUnits.spToPx(context, 8f)
        textPaint.textSize = textDimension.toFloat()
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        textPaint.color = Color.WHITE
        // Centres the text bounds horizontally and vertically; y adds half the text height because
        // drawText takes a baseline. E.g. a 100x40 view with 30x10 text gives x=35, y=25.
        val x: Float = ((measuredWidth / 2) - rect.width() / 2).toFloat()
        val y: Float = ((measuredHeight / 2) + rect.height() / 2).toFloat()
        canvas.drawText(text, x, y, textPaint)
    }

}
