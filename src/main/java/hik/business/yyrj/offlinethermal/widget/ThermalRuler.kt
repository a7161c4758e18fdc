/*
 * Draws an 18-slot ruler with two draggable thumbs that mark a float sub-range of
 * startNumber..endNumber, and reports that sub-range through two callbacks. Values map linearly
 * onto the span between the first and last slot centres. onMeasure turns the float values into
 * thumb x positions, touch events move the thumbs, and during a drag each draw maps positions back
 * to values. onDraw layers ticks, thumb lines, the translucent band and both label rows in that
 * order. The range setters only store values and request layout, so the thumbs move at the next
 * measure pass.
 */
package hik.business.yyrj.offlinethermal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class ThermalRuler @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    /**
     * Width of one of the scaleNumber slots, set in onMeasure. Ticks sit at slot centres, and a
     * touch grabs a thumb within half a slot of it.
     */
    var singleScaleWidth: Float = 0f
    /**
     * Distance from the first to the last slot centre, 17 of the 18 slots: a 360px view gives 340.
     */
    var actuallyWidth: Float = 0f
    var leftThumbX: Float = 0f
    var leftThumbStartY: Float = 0f
    var leftThumbEndY: Float = 0f
    var rightThumbStartY: Float = 0f
    var rightThumbEndY: Float = 0f
    var rightThumbX: Float = 0f

    /**
     * Called from onDraw with the current values on every draw outside a drag, including the first
     * draw and the one after release. onValueDraggingListener is called on every draw.
     */
    var onValueChangeListener: ((Float, Float) -> Unit)? = null
    var onValueDraggingListener: ((Float, Float) -> Unit)? = null

    /**
     * True from a down event on a thumb until up or cancel. While set, drawValues derives the
     * values from the thumb positions instead of showing the stored ones.
     */
    private var dragging = false

    private var lineColor = 0xFFF4362F.toInt()
    /**
     * Same RGB as lineColor with alpha 0x29, so the range band is translucent over the ticks and
     * lines.
     */
    private var rangeColor = 0x29F4362F

    /**
     * The selected range. It sets the thumb positions in onMeasure and is overwritten from the
     * thumbs during a drag.
     */
    var floatStartValue = -20f
    var floatEndValue = 150f
    /**
     * Integer bounds printed under the end ticks. They must differ, because their difference is a
     * divisor in both directions of the mapping.
     */
    var startNumber = floatStartValue.toInt()
    var endNumber = floatEndValue.toInt()
    var scaleNumber = 18

    fun setFloatRange(floatStart: Float, floatEnd:Float) {
        this.floatStartValue = floatStart
        this.floatEndValue = floatEnd

        requestLayout()
        invalidate()
    }

    fun setNumberRange(start: Int, end:Int) {
        this.startNumber = start
        this.endNumber = end
        requestLayout()
        invalidate()
    }

    private var touchedThumb = ThumbSide.NONE
    /**
     * Minimum pixel gap kept between the thumbs while dragging.
     */
    private val thumbMinGap = 16f
    private val paint = Paint()

    private fun drawValues(canvas: Canvas) {
        paint.color = Color.WHITE
        paint.textSize = DisplayUnits.spToPx(context, 10f).toFloat()

        if (dragging) {
            // 拖拽时，根据坐标反推当前值
            floatStartValue = ((leftThumbX - width.toFloat() / scaleNumber / 2) / (width.toFloat() / scaleNumber * 17 ) * (endNumber - startNumber) + startNumber)

            floatEndValue = ((rightThumbX - width.toFloat() / scaleNumber / 2) / (width.toFloat() / scaleNumber * 17) * (endNumber - startNumber) + startNumber)
        }

        val startValue = floatStartValue.toInt().toString()
        val startWidth = paint.measureText(startValue)
        val textY = height.toFloat() / 12 * 2
        canvas.drawText(startValue, leftThumbX - startWidth / 2, textY, paint)

        val endValue = floatEndValue.toInt().toString()
        val endWidth = paint.measureText(endValue)
        canvas.drawText(endValue, rightThumbX - endWidth / 2, textY, paint)

        // 非拖拽状态下回调当前值
        if (!dragging) {
            onValueChangeListener?.invoke(floatStartValue, floatEndValue)
        }

        onValueDraggingListener?.invoke(floatStartValue, floatEndValue)
    }

    private fun drawRangeBar(canvas: Canvas) {
        paint.color = rangeColor
        // The band spans the two thumbs and reaches one twelfth of the height past the long ticks:
        // for height 120, from 35 to 85.
        val startPoint = Rect(leftThumbX.toInt(), (height.toFloat() / 8 * 3 - height.toFloat() / 12).toInt(),
            rightThumbX.toInt(), (height.toFloat() / 8 * 5 + height.toFloat() / 12).toInt());
        canvas.drawRect(startPoint, paint)
    }

    private fun drawEndpointLabels(canvas: Canvas) {
        paint.color = Color.WHITE
        paint.textSize = DisplayUnits.spToPx(context, 10f).toFloat()
        val startString = startNumber.toString()
        val startWidth = paint.measureText(startString)
        canvas.drawText(startNumber.toString(), singleScaleWidth / 2 - startWidth / 2, (height - height / 12).toFloat(), paint)

        val endString = endNumber.toString()
        val endWidth = paint.measureText(endString)
        canvas.drawText(endNumber.toString(), width - width / scaleNumber / 2 - endWidth / 2, (height - height / 12).toFloat(), paint)
    }
    private fun drawThumbLines(canvas: Canvas) {
        paint.color = lineColor

        leftThumbStartY = (height.toFloat() / 4)
        leftThumbEndY = (height.toFloat() / 4 * 3)

        rightThumbStartY = (height.toFloat() / 4)
        rightThumbEndY = (height.toFloat() / 4 * 3)

        canvas.drawLine(leftThumbX, leftThumbStartY, leftThumbX,
            leftThumbEndY, paint)
        canvas.drawLine(rightThumbX, rightThumbStartY, rightThumbX, rightThumbEndY, paint)
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawScale(canvas)
        drawThumbLines(canvas)
        drawRangeBar(canvas)

        drawEndpointLabels(canvas)
        drawValues(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        actuallyWidth = measuredWidth.toFloat() / scaleNumber * 17

        // For width 360 and range -20..150, a value of -20 lands at 10 and 150 at 350. The
        // half-slot offset uses integer division.
        leftThumbX = (floatStartValue - startNumber) / (endNumber - startNumber) * actuallyWidth + measuredWidth / scaleNumber / 2
        rightThumbX = (floatEndValue - startNumber) / (endNumber - startNumber) * actuallyWidth + measuredWidth / scaleNumber / 2

        singleScaleWidth = measuredWidth.toFloat() / scaleNumber

    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.d("ThermalRuler", event.toString())
        handleTouch(event)
        // Every event is consumed, even a down that misses both thumbs.
        return true
    }

    private fun drawScale(canvas: Canvas) {
        paint.color = Color.WHITE

        for (i in 0 until scaleNumber) {
            // True for even indices, which get the long tick; odd indices get the short one.
            val spaceIsOdd = i % 2 == 0
            drawTick(canvas, spaceIsOdd, i)
        }
    }

    private fun drawTick(canvas: Canvas, spaceIsOdd: Boolean, i: Int) {
        paint.color = Color.WHITE
        if (spaceIsOdd) {
            val x = i *singleScaleWidth + singleScaleWidth / 2
            canvas.drawLine(x, height.toFloat() / 8 * 3, x, height.toFloat() / 8 * 5, paint)
        } else {
            val x = i *singleScaleWidth + singleScaleWidth / 2
            canvas.drawLine(x, height.toFloat() / 12 * 5, x, height.toFloat() / 12 * 7, paint)
        }
    }

    private fun hitTestThumb(event: MotionEvent): ThumbSide {
        val distX1 = abs(event.x - leftThumbX)
        val distX2 = abs(event.x - rightThumbX)
        return when {
            // When both thumbs are within half a slot, the nearer one wins and a tie goes to
            // RIGHT: with slot 20 and thumbs at 10 and 22, a touch at 15 picks LEFT.
            distX1 < singleScaleWidth / 2 && distX2 < singleScaleWidth / 2 -> if (distX1 < distX2) ThumbSide.LEFT else ThumbSide.RIGHT
            distX1 < singleScaleWidth / 2 -> ThumbSide.LEFT
            distX2 < singleScaleWidth / 2 -> ThumbSide.RIGHT
            else -> ThumbSide.NONE
        }
    }


    private fun handleTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d("ThermalRuler", "actionDown")
                touchedThumb = hitTestThumb(event)
                if (touchedThumb == ThumbSide.LEFT || touchedThumb == ThumbSide.RIGHT) {
                    dragging = true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                Log.d("ThermalRuler", "actionMove")
                when (touchedThumb) {
                    ThumbSide.LEFT -> {
                        leftThumbX = event.x
                        // Keeps the left thumb at or after the first slot centre and thumbMinGap
                        // short of the right thumb: with the right thumb at 200 it stops at 184.
                        if (leftThumbX < singleScaleWidth / 2) {
                            leftThumbX = singleScaleWidth / 2
                        }
                        if (leftThumbX > rightThumbX - thumbMinGap) {
                            leftThumbX = rightThumbX - thumbMinGap
                        }
                        invalidate()
                    }

                    ThumbSide.RIGHT -> {
                        rightThumbX = event.x
                        // Mirror of the left case: at most the last slot centre, and at least
                        // thumbMinGap right of the left thumb.
                        if (rightThumbX > width - singleScaleWidth / 2) {
                            rightThumbX = width - singleScaleWidth / 2
                        }
                        if (rightThumbX < leftThumbX + thumbMinGap) {
                            rightThumbX = leftThumbX + thumbMinGap
                        }
                        invalidate()
                    }

                    ThumbSide.NONE -> {
                        // 不处理移动
                    }

                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (touchedThumb == ThumbSide.LEFT || touchedThumb == ThumbSide.RIGHT) {
                    // Redraws with dragging cleared, so drawValues reports the final values to
                    // onValueChangeListener.
                    invalidate()
                }
                touchedThumb = ThumbSide.NONE
            }
        }
    }
}
