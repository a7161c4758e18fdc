/*
 * Draggable marker for a temperature point, which inflates its layout into itself and shows the
 * temperature through a PointTextView. For custom points, onTouch records raw coordinates and
 * checks the delete zone on DOWN. On MOVE it shifts the view by the raw pointer delta, clamps it
 * to the cached parent size and picks a label side. It then reports the indicator position via
 * onPointDragged and rewrites its RelativeLayout params. The side chosen during a drag goes into
 * changeDirection, and applyDirection copies it into lastPointDirection. That value then drives
 * the indicator anchor, the drawn line and the delete-button hit zone.
 */
package hik.business.yyrj.offlinethermal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.databinding.DrawableIds
import app.databinding.LayoutIds
import app.databinding.ResourceIds
import app.log.Logger
import hik.business.yyrj.offlinethermal.presentation.offline.ThermalPointPosition
import widget.util.dpToPx
import kotlin.math.abs

class ThermalPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * Inflates the point layout directly into this FrameLayout, so the findViewById calls below
     * resolve its children.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(LayoutIds.thermal_point_view, this)

    private val linePaint = Paint()
    /**
     * Side picked by the latest drag step; None means the current alignment is kept.
     */
    var changeDirection = InputSide.None
    /**
     * Side actually applied to the label container; read by pointIndicatorPosition,
     * drawIndicatorLine and isDeleteBtnClicked.
     */
    var lastPointDirection: InputSide = InputSide.Left

    /**
     * Distance in pixels from the parent edges at which the label side switches.
     */
    var triggerOffset = 3
    /**
     * These private fields shadow View's left/top/right/bottom properties, which is why real View
     * bounds are read with getLeft()/getTop()/getRight() in this class.
     */
    private var left = 0
    private var right = 0
    private var top = 0
    private var bottom = 0
    /**
     * Overshoot allowed past the parent edges when clamping; at 0 the view is kept inside the
     * parent.
     */
    private var boundTriggerOffset = 0
    /**
     * Only custom points react to touch; otherwise onTouch returns false.
     */
    private var customPoint = false
    /**
     * Raw screen coordinates of the previous touch event, used for per-move deltas.
     */
    private var lastRawX = 0
    private var lastRawY = 0
    private var parentWidth = 0
    private var parentHeight = 0
    internal var temperature: String = ""
    /**
     * Single instance reused by pointIndicatorPosition, so every caller receives the same object,
     * mutated in place.
     */
    val indicatorPoint = ThermalPointPosition(0f, 0f)
    private var clickCandidate = false
    
    
    private var deleteBtnVisible = false
    var onDeleteBtnClicked: (() -> Unit)? = null
    /**
     * Raw position at ACTION_DOWN, compared on each move to tell a drag from a tap.
     */
    private var downRawX = 0
    private var downRawY = 0

    /**
     * Receives this view's id, the indicator position and whether the pointer moved since the
     * previous event.
     */
    var onPointDragged:
    ((pointId: Int, indicatorPosition: ThermalPointPosition, pointMoved: Boolean) -> Unit)? = null

    init {
        // FrameLayout skips onDraw by default, so setWillNotDraw(false) is needed for the
        // indicator line to be painted.
        setOnTouchListener(this)
        setWillNotDraw(false)
    }

    fun setTemperature(temperature: String) {
        this.temperature = temperature
        val pointTextView = findViewById<PointTextView>(ResourceIds.pointDescription)
        pointTextView.setText(temperature)
    }

    fun getTemperature(): String {
        return temperature
    }

    /**
     * Derives the dot centre in parent coordinates from the real bounds: half of 10dp in from the
     * side the label faces, and half of 20dp below the top. E.g. at 3x density with left=200 and
     * top=50, the left side gives (215, 80).
     */
    val pointIndicatorPosition: ThermalPointPosition
        get() {
            if (lastPointDirection == InputSide.Right) {
                indicatorPoint.x = (getRight().toFloat() - (dpToPx(10)
                    .toFloat()) / 2)
                indicatorPoint.y = (getTop().toFloat() + (dpToPx(20).toFloat()) / 2)
            } else {
                indicatorPoint.x = (getLeft().toFloat() + (dpToPx(10)
                    .toFloat()) / 2)
                indicatorPoint.y = (getTop().toFloat() + (dpToPx(20).toFloat()) / 2)
            }
            return indicatorPoint
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // showLine stays false until setPointAndLinePosition has been called.
        if (showLine) {
            drawIndicatorLine(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Caches the parent size for clamping in layoutDraggedView; the cast requires the parent
        // to be a View.
        parentWidth = (parent as View).width
        parentHeight = (parent as View).height
    }

    /**
     * Returns false for non-custom points and after a consumed delete tap, so those events pass
     * on; all other events are reported as handled.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (customPoint) {
            if (deleteConsumed) {
                return false
            }
            Log.d("ThermalPointView", event.x.toString() + " action: " + event.action)
            // Masking drops the pointer-index bits, so only the base action is compared.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // Starting bounds; layoutDraggedView overwrites them on each move.
                    left = view.left
                    right = view.right
                    top = view.top
                    bottom = view.bottom
                    downRawX = event.rawX.toInt()
                    downRawY = event.rawY.toInt()
                    lastRawX = event.rawX.toInt()
                    lastRawY = event.rawY.toInt()
                    // A tap in the delete zone counts only while the button is visible. It then
                    // fires the callback and skips selection.
                    if (isDeleteBtnClicked(event)) {
                        val deleteBtn = findViewById<ImageView>(ResourceIds.deleteBtn)
                        if (deleteBtn.visibility != INVISIBLE) {
                            onDeleteBtnClicked?.invoke()
                            deleteConsumed = true
                            return true
                        }
                    }
                    // Shows the delete button and swaps in the selected drawables.
                    setSelectedState(true)
                    Logger.d(LOG_TAG, "ACTION_DOWN")
                }

                MotionEvent.ACTION_MOVE -> {
                    Logger.d(LOG_TAG, "ACTION_MOVE")
                    // Measured before lastRawX/lastRawY are updated, so this is the same delta
                    // dragView applies.
                    val runtimeDx = (event.rawX.toInt() - lastRawX)
                    val runtimeDy = (event.rawY.toInt() - lastRawY)
                    dragView(view, event)

                    //判断并不是单击
                    val dis = 5
                    // Clears clickCandidate only when the pointer has moved more than 5px on both
                    // axes; a purely horizontal or vertical drag leaves it unchanged.
                    if ((abs((downRawX - event.rawX)) > dis) && (abs(downRawY - event.rawY) > dis)) {
                        Logger.d(
                            LOG_TAG,
                            "is not click " + "dx=" + (downRawX - event.rawX) + " dy=" + (downRawY - event.rawY)
                        )
                        clickCandidate = false
                    }

                    //保存这次mRawX和mRawY的值
                    lastRawX = event.rawX.toInt()
                    lastRawY = event.rawY.toInt()
                    // 调用回调前，位置已经变化
                    onPointDragged?.invoke(
                        getId(),
                        this.pointIndicatorPosition,
                        (runtimeDx != 0 || runtimeDy != 0)
                    )
                    invalidate() //画线
                    // Persists the new bounds as layout params, so the next layout pass keeps the
                    // position set by view.layout().
                    applyLayoutParams() // 设置此VIEW 布局参数
                    // Runs after onPointDragged, so the position passed to the callback still uses
                    // the previous side.
                    applyDirection() // 设置此VIEW 文本对齐方向

                    if (isDeleteBtnClicked(event)) {
                        if (clickCandidate) {
                            val deleteBtn = findViewById<ImageView>(ResourceIds.deleteBtn)
                            if (deleteBtn.visibility != INVISIBLE) {
                                onDeleteBtnClicked?.invoke()
                            }
                        }
                    }
                }
            }
        } else {
            return false
        }

        return true
    }

    fun setCustomPoint(customPoint: Boolean) {
        // Only sets the flag; selection visuals and delete-button visibility are left unchanged.
        this.customPoint = customPoint
    }

    /**
     * Sets the flag and shows or hides the delete button to match. Reassigning the indicator's own
     * params requests a relayout.
     */
    fun setCustomPointStatus(status: Boolean) {
        this.customPoint = status
        val dotIndicator = findViewById<ImageView>(ResourceIds.pointIndicator)
        val params = dotIndicator.layoutParams
        if (customPoint) {
            val deleteBtn = findViewById<ImageView>(ResourceIds.deleteBtn)
            deleteBtn.visibility = VISIBLE
        } else {
            val deleteBtn = findViewById<ImageView>(ResourceIds.deleteBtn)
            deleteBtn.visibility = INVISIBLE
        }
        val dotIndicator2 = findViewById<ImageView>(ResourceIds.pointIndicator)
        dotIndicator2.layoutParams = params
    }

    fun setDeleteBtnVisible(deleteBtnVisible: Boolean) {
        this.deleteBtnVisible = deleteBtnVisible
    }


    fun setSelectedState(pSelected: Boolean) {
        // Has no effect on non-custom points.
        if (this.customPoint) {
            val deleteBtn = findViewById<ImageView>(ResourceIds.deleteBtn)
            deleteBtn.visibility = if (pSelected) VISIBLE else INVISIBLE
            if (!pSelected) {
                findViewById<ImageView>(ResourceIds.pointIndicator).setImageResource(DrawableIds.dot_indicator)
                findViewById<PointTextView>(ResourceIds.pointDescription).background =
                    context.getDrawable(DrawableIds.point_text_background)
            } else {
                findViewById<ImageView>(ResourceIds.pointIndicator).setImageResource(DrawableIds.dot_indicator_selected)
                findViewById<PointTextView>(ResourceIds.pointDescription).background =
                    context.getDrawable(DrawableIds.point_text_background_selected)
            }
        }
    }

    /**
     * RTL places the dot at the right end of the container and LTR at the left; None leaves both
     * the direction and lastPointDirection untouched.
     */
    private fun applyDirection() {
        when (this.changeDirection) {
            InputSide.Left -> {
                val tempContainer = findViewById<LinearLayout>(ResourceIds.container)
                tempContainer.layoutDirection = LAYOUT_DIRECTION_LTR
                lastPointDirection = InputSide.Left
            }

            InputSide.Right -> {
                val tempContainer = findViewById<LinearLayout>(ResourceIds.container)
                tempContainer.layoutDirection = LAYOUT_DIRECTION_RTL
                lastPointDirection = InputSide.Right
            }

            InputSide.None -> {}
        }
        Logger.d(LOG_TAG_CHANGE_DIRECTION, "widgetWidth: " + this.width)
    }

    /**
     * Builds params from the cached bounds: size is right-left by bottom-top, with margins left
     * and top. E.g. bounds (40,100,340,160) give a 300x60 view at margins 40,100. Each call also
     * posts a DelayedLayoutLogger that runs 2s later.
     */
    private fun applyLayoutParams() {
        val pointLayoutParams = RelativeLayout.LayoutParams(
            right - left,
            bottom - top
        )
        pointLayoutParams.topMargin = top
        pointLayoutParams.leftMargin = left
        Logger.d("setLayoutParam", "widgetWidth: " + this.getMeasuredWidth() + "  topMargin: " + this.getTop() + " leftMargin:" + this.getLeft())
        this.layoutParams = pointLayoutParams
        Logger.d("setLayoutParam", "0 sec later left: " + this.getLeft() + " width:" + this.width)
        postDelayed(
            DelayedLayoutLogger(
                this
            ), 2000
        )
    }

    private fun dragView(v: View, event: MotionEvent) {
        // Delta between this event and the previous one in raw screen coordinates.
        val dx: Int = event.rawX.toInt() - lastRawX
        val dy: Int = event.rawY.toInt() - lastRawY

        layoutDraggedView(v, dx, dy)
    }


    /**
     * Picks a side, clamps and moves the view. With parentWidth 1000, width 300 and triggerOffset
     * 3: newRight 998 gives Right (>=997), newRight 600 gives Left (<697), and newRight 800 gives
     * None.
     */
    private fun layoutDraggedView(view: View, dx: Int, dy: Int) {
        var newLeft = view.left + dx
        var newTop = view.top + dy
        var newRight = view.right + dx
        var newBottom = view.bottom + dy

        changeDirection = when {
            newLeft <= triggerOffset -> InputSide.Left
            newRight >= parentWidth - triggerOffset -> {
                Logger.d(
                    "raydrag",
                    ("after " + newLeft + "  " + newTop + "  " + newRight.toString() + "  " + newBottom + " dx: " + dx + " parentWidth: " + parentWidth)
                )
                InputSide.Right
            }
            newRight < parentWidth - this.width - triggerOffset -> InputSide.Left
            else -> InputSide.None
        }

        // Each clamp keeps the view's size, e.g. newLeft -20 with width 300 becomes 0..300.
        if (newLeft < -boundTriggerOffset) {
            newLeft = -boundTriggerOffset
            newRight = newLeft + view.width
        }
        if (newRight > parentWidth + boundTriggerOffset) {
            newRight = parentWidth + boundTriggerOffset
            newLeft = newRight - view.width
        }

        if (newTop < -boundTriggerOffset) {
            newTop = -boundTriggerOffset
            newBottom = newTop + view.height
        }
        if (newBottom > parentHeight + boundTriggerOffset) {
            newBottom = parentHeight + boundTriggerOffset
            newTop = newBottom - view.height
        }
        Logger.d(LOG_TAG_CHANGE_DIRECTION + ": ", changeDirection.name)
        // Stores the clamped bounds so applyLayoutParams writes the same position.
        left = newLeft
        right = newRight
        top = newTop
        bottom = newBottom

        // Moves the view immediately; applyLayoutParams makes the move survive relayout.
        view.layout(newLeft, newTop, newRight, newBottom)
    }

    /**
     * Returns a left position that puts the dot on xCoordinate. If a 100dp label would pass
     * screenWidth, it switches to RTL and sets lastPointDirection to Right, but leaves
     * changeDirection alone. E.g. at 3x density with screenWidth 1080, x=900 gives 615 and x=200
     * gives 185.
     */
    fun computeLabelOffset(xCoordinate: Float, screenWidth: Int): Int {
        return if (xCoordinate + this.dpToPx(100) + triggerOffset > screenWidth) {
            // Not enough room on the right: flip the label to the left of the point
            val container = findViewById<LinearLayout>(ResourceIds.container)
            container.layoutDirection = LAYOUT_DIRECTION_RTL
            lastPointDirection = InputSide.Right
            (xCoordinate - this.dpToPx(100) + this.dpToPx(10) / 2).toInt()
        } else {
            (xCoordinate - this.dpToPx(10) / 2).toInt()
        }
    }

    fun centerOffsetOf(xCoordinate: Float): Int {
        // Subtracts half of 20dp, e.g. 500 at 3x density gives 470.
        return (xCoordinate - this.dpToPx(20) / 2).toInt()
    }

    /**
     * Draws a horizontal white line at lineOffset. At 3x density it spans 225..285 when the label
     * faces right and 15..105 otherwise.
     */
    private fun drawIndicatorLine(canvas: Canvas?) {
        linePaint.color = Color.WHITE
        if (lastPointDirection == InputSide.Right) {
            val to = this.dpToPx(100) - this.dpToPx(10) / 2
            val from = to - this.dpToPx(20)
            val offset = lineOffset
            Logger.d(LOG_TAG, "lineOffset right " + lineOffset)
            canvas?.drawLine(
                from.toFloat(),
                offset.toFloat(),
                to.toFloat(),
                offset.toFloat(),
                linePaint
            )
        } else {
            val from = dpToPx(10) / 2
            val offset = lineOffset
            Logger.d(LOG_TAG, "lineOffset left " + lineOffset)
            val to = from + dpToPx(30)
            canvas?.drawLine(
                from.toFloat(),
                offset.toFloat(),
                to.toFloat(),
                offset.toFloat(),
                linePaint
            )
        }
    }

    // 设置触发线在这个View的位置
    private var lineOffset = 0f
    /**
     * Set true only by setPointAndLinePosition.
     */
    private var showLine = false
    private var deleteConsumed = false
    /**
     * lineOffset is |coord + 10dp| for negative input, otherwise coord + 10dp. The dot's topMargin
     * is then lineOffset - 10dp, so the 20dp dot is centred on the line. E.g. at 3x density, -90
     * gives 60 with margin 30, and 40 gives 70 with margin 40.
     */
    fun setPointAndLinePosition(pointBottomCoordinate: Int) {
        showLine = true
        // 需要locate到点的中心对齐线，所以这里再offset
        lineOffset = if (pointBottomCoordinate < 0) {
            abs((pointBottomCoordinate + this.dpToPx(20) / 2)).toFloat()
        } else {
            (pointBottomCoordinate + this.dpToPx(20) / 2).toFloat()
        }
        Logger.d(
            LOG_TAG,
            "lineOffset calculate " + (pointBottomCoordinate + this.dpToPx(20)).toFloat()
        )
        // 收起锚点
        val line = findViewById<View>(ResourceIds.line)
        // The layout's own line view is hidden; the line is painted in onDraw instead.
        line.visibility = INVISIBLE

        val dotIndicator = findViewById<ImageView>(ResourceIds.pointIndicator)
        val layoutParams = dotIndicator.layoutParams
        val params = layoutParams as LinearLayout.LayoutParams
        if (pointBottomCoordinate < 0) {
            params.topMargin = (lineOffset - this.dpToPx(20) / 2).toInt()
        } else {
            params.topMargin = (lineOffset - this.dpToPx(20) / 2).toInt()
        }
        val dotIndicator2 = findViewById<ImageView>(ResourceIds.pointIndicator)
        dotIndicator2.layoutParams = params
        // 绘制线条
        invalidate()
    }

    /**
     * Hit zone is the 25dp strip at the end opposite the dot, in this view's coordinates. E.g.
     * with width 300 and 25dp=75px, a left-facing label hits at x>225 and a right-facing one at
     * x<75; None never hits.
     */
    private fun isDeleteBtnClicked(event: MotionEvent): Boolean {
        //获取在当前View中的相对位置
        Logger.d(
            LOG_TAG,
            "isDeleteBtnClicked() direction: " + lastPointDirection + " eventx: " + event.x + " width-dip(25): " + (this.width - this.dpToPx(25)) + " dip25: " + this.dpToPx(
                25
            )
        )
        if (lastPointDirection == InputSide.Left) {
            if (event.x > this.width - this.dpToPx(25)) {
                Logger.d(LOG_TAG, "DeleteBtnCliced left")
                return true
            }
        } else if (lastPointDirection == InputSide.Right) {
            if (event.x < this.dpToPx(25)) {
                Logger.d(LOG_TAG, "DeleteBtnCliced right")
                return true
            }
        }
        return false
    }

    companion object {
        private const val LOG_TAG = "ThermalPointView"
        private const val LOG_TAG_CHANGE_DIRECTION = "changeDirection"
    }
}
