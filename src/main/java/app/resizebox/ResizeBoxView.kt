package app.resizebox

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import android.content.Context
import app.log.Logger

/**
 * Resizable box overlay. One finger drags an edge or a corner to resize the box, or the interior to move it;
 * two fingers scale it with a pinch.
 */
class ResizeBoxView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle), View.OnTouchListener {

    // ─── DATA TABLES ───────────────────────────────────────────────────────────
    // Box geometry, in pixels.
    private var minSize = 100
    /**
     * Inset applied on every side before the extra 10px when reporting the rect, and the offset of
     * the handle circles from each corner.
     */
    private var padding = 10
    private val cornerSize = 40 // Touch zone size for edge/corner drag detection

    // Pointer distance captured in ACTION_POINTER_DOWN, consumed in handleAction MOVE
    private var scale = 1f
    /**
     * Refreshed by onLayout; until the first layout they are 0, so resizeRight and resizeBottom
     * would clamp the right and bottom edges to edgeMargin.
     */
    private var parentWidth = 0
    private var parentHeight = 0
    /**
     * Lets edges go this far outside the parent; it is never changed from 0 here, so the min-size
     * checks reduce to width or height against minSize.
     */
    private var edgeMargin = 0

    // Drag state
    private var dragging = false
    /**
     * Raw screen coordinates of the previous event, so each MOVE applies only the change since the
     * last one.
     */
    protected var lastX = 0
    protected var lastY = 0

    // Display state
    private var showStatus = false
    var boxName = ""
        set(name) {
            field = name
            this.invalidate()
        }

    // Zone grabbed by the current gesture: set in ACTION_DOWN / ACTION_POINTER_DOWN, reset to 0 when the gesture ends.
    private var handle = 0

    // Box geometry: absolute pixel coordinates in parent-view space; kept in sync by handleAction
    private var left = 0
    /**
     * These are only loaded from the view in ACTION_DOWN or ACTION_POINTER_DOWN, so a MOVE must
     * always follow one of those.
     */
    private var right = 0
    private var top = 0
    private var bottom = 0

    // Reused for the rect reported to the listener
    private var pointRect = RectF()

    protected var paint = Paint()

    private var listener: RectChangeListener? = null

    init {
        this.setOnTouchListener(this)
        initMinSize()
    }

    // Converts the 70dp minimum box size into pixels.
    private fun initMinSize() {
        minSize = dpToPx(context, 70)
    }


    // ─── PUBLIC API ────────────────────────────────────────────────────────────

    /** Converts a dp value to display pixels using the current device density. */
    fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // Rounds half away from zero, so -0.5 px rounds to -1 rather than truncating to 0; at
        // density 2.0, 70dp gives 140px.
        return (dp * density + 0.5f * (if (dp >= 0) 1 else -1)).toInt()
    }

    /**
     * Convert sp to px for text sizing.
     */
    fun spToPx(context: Context, sp: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return (sp * scaledDensity + 0.5f).toInt()
    }

    /** Controls whether the corner-handle circles are drawn. */
    fun setShowStatus(show: Boolean) {
        this.showStatus = show
        this.invalidate()
    }

    fun setBoxPaddingSize(size: Int) {
        this.padding = size
    }

    fun setOnSonGoKuBoxChangeListener(onSonGoKuBoxChangeListener: RectChangeListener) {
        this.listener = onSonGoKuBoxChangeListener
    }

    // Current box rect inset by the padding plus 10px; this is what the listener receives.
    private val rectanglePointPosition: RectF
        get() {
            // The extra 10px inset keeps the reported rect inside the drawn corner circles; with
            // padding 10 a box at 0..300 reports 20..280.
            val touchableEdge = 10f
            pointRect[left + padding + touchableEdge, top + padding + touchableEdge, right - padding - touchableEdge] =
                bottom - padding - touchableEdge
            return pointRect
        }

    // Captures the parent dimensions whenever the view is laid out.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Casts without a check: the view must sit in a View parent when it is laid out.
        parentWidth = (parent as View).width
        parentHeight = (parent as View).height
    }

    // ─── TOUCH HANDLING ────────────────────────────────────────────────────────

    // Draws the corner circles when the status is shown and the name badge when a name is set.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showStatus) {
            drawHandles(canvas)
        }
        if (boxName.isNotEmpty()) {
            drawLabel(canvas)
        }
    }

    private fun drawHandles(canvas: Canvas) {
        paint.color = this.circleColor
        val margin = 5
        // Circles sit 5px plus padding in from each corner, at view-local coordinates.
        val cx = margin + padding
        val cy = margin + padding
        val radius = 10f
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius, paint)
        canvas.drawCircle((width - cx).toFloat(), cy.toFloat(), radius, paint)
        canvas.drawCircle(cx.toFloat(), (height - cy).toFloat(), radius, paint)
        canvas.drawCircle((width - cx).toFloat(), (height - cy).toFloat(), radius, paint)
    }

    private fun drawLabel(canvas: Canvas) {
        // Semi-transparent dark badge in the bottom-left corner of the box
        paint.color = 0x4d242424.toInt()
        val textSizeSp = 14f
        paint.textSize = spToPx(context, textSizeSp).toFloat()

        val textBounds = Rect()
        paint.getTextBounds(boxName, 0, boxName.length, textBounds)
        val textHeight = textBounds.height()
        val textWidth = textBounds.width()

        val padding = this.padding
        val margin = 15f
        val padding2 = 2 * margin
        // Reads the field explicitly, because the local padding and top shadow the members.
        val bottomY = this.height - this@ResizeBoxView.padding - padding2
        val offsetY = 20f
        // With height 300, padding 10 and a 20px text height, bottomY is 260, top is 220 and
        // bottom is 270.
        val top = bottomY - textHeight - offsetY
        val bottom = textHeight + top + padding2

        val badgeLeft = 20f + padding
        val badge = RectF(badgeLeft, top, badgeLeft + padding2 + textWidth, bottom)
        canvas.drawRoundRect(badge, 6f, 6f, paint)

        // Text label on top of the badge
        paint.color = Color.WHITE
        val textX = badgeLeft + margin
        // Centres the text vertically: (220 + 270) / 2 + 10 = 255 for the example above.
        val textY = (top + bottom) / 2 + textHeight / 2
        canvas.drawText(boxName, textX, textY.toFloat(), paint)
    }

    // Check what zone the finger landed on: corner zones return corner constants, edges return edge constants, and the
    // interior returns handleMove.
    protected fun findHandle(view: View, eventX: Int, eventY: Int): Int {
        val width = view.right - view.left
        val height = view.bottom - view.top
        // Check corners first — they're checked before edges
        if (eventX < cornerSize && eventY < cornerSize) return handleTopLeft
        if (eventY < cornerSize && (width - eventX) < cornerSize) return handleTopRight
        if (eventX < cornerSize && (height - eventY) < cornerSize) return handleBottomLeft
        if ((width - eventX) < cornerSize && (height - eventY) < cornerSize) return handleBottomRight
        // Then check single edges
        if (eventX < cornerSize) return handleLeft
        if (eventY < cornerSize) return handleTop
        if ((width - eventX) < cornerSize) return handleRight
        if ((height - eventY) < cornerSize) return handleBottom
        return handleMove
    }

    // Gesture entry point:
    //   ACTION_DOWN           snapshot bounds, detect touch zone
    //   ACTION_POINTER_DOWN   second finger; enable pinch mode
    //   ACTION_UP             report the final rect
    // Every action is then passed on to handleAction().
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Masking drops the pointer index bits, so ACTION_POINTER_DOWN matches whichever finger
        // went down second.
        val action = event.action and MotionEvent.ACTION_MASK
        Logger.log("SonGoKuBox", "" + event.x + " action: " + event.action)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Snapshot of the view's frame in parent space; the resize helpers edit these
                // fields rather than the view.
                left = v.left
                right = v.right
                top = v.top
                bottom = v.bottom
                lastY = event.rawY.toInt()
                lastX = event.rawX.toInt()
                handle = findHandle(v, event.x.toInt(), event.y.toInt())
            }

            // ACTION_POINTER_DOWN: the second finger has touched down. We snapshot the current edges and the initial
            // pointer distance; handleAction MOVE compares the current distance with it and moves each edge by an
            // amount proportional to the change.
            MotionEvent.ACTION_POINTER_DOWN -> {
                left = v.left
                right = v.right
                top = v.top
                bottom = v.bottom
                lastY = event.rawY.toInt()
                lastX = event.rawX.toInt()
                handle = handleScale
                // Holds the pinch distance that growth is measured from, re-based by the MOVE
                // branch; not a ratio. It divides newDist there, so a zero distance gives an
                // infinite ratio.
                scale = pointerDistance(event)
            }

            MotionEvent.ACTION_UP -> {
                // Reports before handleAction runs, so the rect still reflects the last MOVE.
                listener?.onRectChanged(this.rectanglePointPosition)
            }
        }
        handleAction(v, event, action)
        this.invalidate()
        // Returning false lets the event continue to the view's own handling.
        return false
    }

    /**
     * Central drag/scale dispatcher, called by onTouch() for every action.
     *
     * ACTION_MOVE: computes finger delta from (lastX, lastY), then calls the appropriate resize function based on
     * which zone was grabbed. After applying all sub-resize operations, calls v.layout(left,top,right,bottom) to
     * apply the final frame.
     *
     * ACTION_UP / ACTION_POINTER_UP: clears the dragging flag, resets handle = 0, stores the frame in the layout
     * params and notifies onReset().
     */
    protected fun handleAction(v: View, event: MotionEvent, action: Int) {
        val deltaX: Int
        val deltaY: Int
        when (action) {
            MotionEvent.ACTION_MOVE ->{ // When user dragging
                dragging = true

                deltaX = event.rawX.toInt() - lastX
                deltaY = event.rawY.toInt() - lastY

                if (handle == handleLeft) {
                    resizeLeft(v, deltaX)
                } else if (handle == handleRight) {
                    resizeRight(v, deltaX)
                } else if (handle == handleBottom) {
                    resizeBottom(v, deltaY)
                } else if (handle == handleTop) {
                    resizeTop(v, deltaY)
                } else if (handle == handleMove) {
                    moveBox(v, deltaX, deltaY)
                } else if (handle == handleBottomLeft) {
                    resizeLeft(v, deltaX)
                    resizeBottom(v, deltaY)
                } else if (handle == handleTopLeft) {
                    resizeLeft(v, deltaX)
                    resizeTop(v, deltaY)
                } else if (handle == handleBottomRight) {
                    resizeRight(v, deltaX)
                    resizeBottom(v, deltaY)
                } else if (handle == handleTopRight) {
                    resizeRight(v, deltaX)
                    resizeTop(v, deltaY)
                } else if (handle == handleScale) {
                    val newDist = pointerDistance(event)
                    // Ratio of the current distance to the one at the last applied step; it is
                    // re-based once growth is applied, so stationary fingers add nothing.
                    val ratio = newDist / scale

                    // Calculate separate scale factor for horizontal and vertical
                    val currentWidth = right - left
                    val currentHeight = bottom - top
                    // The growth is split between both sides: a 300px box at ratio 1.5 grows
                    // 150 / 2 = 75px on each side.
                    val hScale = ((currentWidth * ratio - currentWidth) / 2).toInt()
                    val vScale = ((currentHeight * ratio - currentHeight) / 2).toInt()

                    // Skips scaling when the two fingers are almost on top of each other.
                    if (newDist > 10f) {
                        // Use resize operations to scale the box uniformly
                        resizeLeft(v, -hScale)
                        resizeTop(v, -vScale)
                        resizeRight(v, hScale)
                        resizeBottom(v, vScale)
                        if (hScale != 0 || vScale != 0) scale = newDist
                    }
                }

                // moveBox() already laid out the view and notified the listener; every other zone is applied here.
                if (handle != handleMove) {
                    // Corner zones call two helpers on the fields, and the frame is applied once
                    // here.
                    v.layout(left, top, right, bottom)
                    listener?.onRectChanged(this.rectanglePointPosition)
                }
                // Updated on every MOVE so the next delta is incremental.
                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()
            }

            MotionEvent.ACTION_UP  ,MotionEvent.ACTION_POINTER_UP ->{
                dragging = false
                // handle 0 matches no zone, so a stray MOVE after the gesture ends does nothing.
                handle = 0
                this.invalidate()

                // Persists the frame in layout params, so the next layout pass keeps the position
                // set by v.layout().
                applyLayoutParams()

                listener?.onReset()
            }
        }
    }

    // Stores the current frame in RelativeLayout.LayoutParams.
    private fun applyLayoutParams() {
        // Margin-based params only take effect inside a RelativeLayout parent.
        val lp = RelativeLayout.LayoutParams(width, height)
        lp.topMargin = getTop()
        lp.leftMargin = getLeft()
        Log.d("setParam ", "setLayoutParameter() getWidth: " + this.width)
        Log.d("setParam ", "setLayoutParameter() getHeight: " + this.height)
        Log.d("setParam ", "setLayoutParameter() getTop: " + getTop())
        Log.d("setParam ", "setLayoutParameter() getLeft: " + getLeft())
        this.layoutParams = lp
    }

    // Zone-dispatch helpers: each sets one box edge and enforces min-size + boundary constraints.
    // None of them call v.layout(); that's done by handleAction after all resize calls in a MOVE event are applied.
    private fun resizeLeft(v: View, deltaX: Int) {
        left += deltaX
        // The edge is clamped to the parent first, and the min-size rule applies after it, so the
        // min-size rule wins when both apply.
        if (left < -edgeMargin) left = -edgeMargin
        // Keep minimum width
        if ((right - left - edgeMargin * 2) < minSize) {
            // Pushes left back so the width is exactly minSize.
            left = right - edgeMargin * 2 - minSize
        }
    }

    private fun resizeRight(v: View, deltaX: Int) {
        right += deltaX
        // Clamped to the parent width refreshed by onLayout.
        if (right > parentWidth + edgeMargin) right = parentWidth + edgeMargin
        // Keep minimum width
        if ((right - left - edgeMargin * 2) < minSize) {
            // Grows right instead, so a box already pinned at the parent edge can overflow the
            // parent to keep minSize.
            right = left + edgeMargin * 2 + minSize
        }
    }

    private fun resizeTop(v: View, deltaY: Int) {
        top += deltaY
        if (top < -edgeMargin) top = -edgeMargin
        // Keep minimum height
        if ((bottom - top - edgeMargin * 2) < minSize) {
            // Pushes top back so the height is exactly minSize.
            top = bottom - edgeMargin * 2 - minSize
        }
    }

    private fun resizeBottom(v: View, deltaY: Int) {
        bottom += deltaY
        if (bottom > parentHeight + edgeMargin) bottom = parentHeight + edgeMargin
        // Keep minimum height
        if ((bottom - top - edgeMargin * 2) < minSize) {
            // Grows bottom instead, so the height can exceed the parent to keep minSize.
            bottom = top + minSize + edgeMargin * 2
        }
    }

    // Shifts the entire box by (deltaX, deltaY) without changing its size, keeping it inside the parent.
    // Lays the view out and notifies the listener directly.
    private fun moveBox(v: View, deltaX: Int, deltaY: Int) {
        // Starts from the view's live frame, not from the cached fields.
        var l = v.left + deltaX
        var t = v.top + deltaY
        var r = v.right + deltaX
        var b = v.bottom + deltaY
        val boxWidth = v.width
        val boxHeight = v.height
        if (l < -edgeMargin) {
            l = -edgeMargin
            r = l + boxWidth
        }
        // The right and bottom checks run after the left and top ones, so in a box wider than the
        // parent the right-side clamp wins.
        if (r > parentWidth) {
            r = parentWidth
            l = r - boxWidth
        }
        if (t < -edgeMargin) {
            t = -edgeMargin
            b = t + boxHeight
        }
        if (b > parentHeight) {
            b = parentHeight
            t = b - boxHeight
        }
        Logger.log("raydrag", l.toString() + "  " + t + "  " + r + "  " + b + "  " + deltaX)
        v.layout(l, t, r, b)
        // Syncs the cached edges so a later resize starts from the moved frame.
        left = l
        right = r
        top = t
        bottom = b
        listener?.onRectChanged(this.rectanglePointPosition)
    }

    // Distance between the first two pointers.
    private fun pointerDistance(event: MotionEvent): Float {
        // Uses pointer indices 0 and 1, so it needs at least two active pointers.
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * The companion is empty; the handle values below are instance members.
     */
    companion object

    // ─── CONSTANTS ──
    // Handle int: used in this.handle to identify the zone that was grabbed on ACTION_DOWN.
    // handleScale (33) is assigned directly in ACTION_POINTER_DOWN, not derived from hit-testing.
    private val handleScale = 33 // two-finger pinch: scale box from center
    private val handleMove = 25 // drag: move box without resize
    private val handleBottomRight = 20
    private val handleBottomLeft = 19
    private val handleTopRight = 18
    private val handleTopLeft = 17
    private val handleRight = 24 // right-edge only drag
    private val handleBottom = 23
    private val handleLeft = 22
    private val handleTop = 21
    /**
     * Packed ARGB int as a signed value.
     */
    private val circleColor = -0xef8a1c // resize handle indicator circles

    private val boxKind = -0x4d5d6
    private val lineColor = -0xcf2b3b
}
