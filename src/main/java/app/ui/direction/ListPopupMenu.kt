/*
 * Shows a view supplied by the caller as a transparent, focusable popup with an arrow image,
 * positioned against an anchor view. Callers chain setChildView and optionally setArrowDirection,
 * then call show, which picks showAbove or showBelow from the direction or, for None, from the
 * anchor's height in the window. showBelow wraps the child and arrow in a column and measures it.
 * It then shifts the popup sideways so it stays on screen and moves the arrow under the anchor's
 * middle.
 */
package app.ui.direction

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

@SuppressLint("InflateParams")
open class ListPopupMenu(private val context: Context) : PopupWindow(context) {
    companion object

    private var offset = 0
    private var arrowDirection: ArrowDirection
    /**
     * Must be set before show, or the read in showBelow throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childView: View

    /**
     * A size of -2 (wrap content) gives an unconstrained spec; any other value becomes an exact
     * size.
     */
    private fun measureSpec(size: Int): Int {
        val mode: Int = if (size == -2) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode)
    }

    fun setChildView(childView: View): ListPopupMenu {
        this.childView = childView
        return this
    }

    fun setArrowDirection(arrowDirection: ArrowDirection): ListPopupMenu {
        this.arrowDirection = arrowDirection
        return this
    }

    fun setOffset(offset: Int): ListPopupMenu {
        this.offset = offset
        return this
    }

    private fun showAbove(anchor: View, arrowRes: Int) {
        // Showing above the anchor does nothing.
    }

    private fun showBelow(anchor: View, arrowRes: Int) {
        // Builds a column with the child, centred, above a 20 by 16 dp arrow that is tagged so it
        // can be looked up after measuring.
        val item: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-2, -2)
        item.gravity = 1
        val layout: LinearLayout = LinearLayout(this.context)
        layout.orientation = 1
        val arrow: ImageView = ImageView(this.context)
        arrow.tag = "arrow"
        arrow.setImageResource(arrowRes)
        val arrowSizeParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(context.dpToPx(20.0f), context.dpToPx(16.0f))
        layout.addView(this.childView, item)
        layout.addView(arrow, arrowSizeParams)
        this@ListPopupMenu.contentView = layout
        this@ListPopupMenu.contentView.measure(measureSpec(this@ListPopupMenu.width), measureSpec(this@ListPopupMenu.height))
        val location: IntArray = IntArray(2)
        anchor.getLocationInWindow(location)
        val winPoint: Point = Point(location[0], location[1])
        // The y offset given to showAsDropDown is -popHeight from the anchor's bottom, so the
        // popup ends 4 dp above the anchor's top with the arrow pointing down at it.
        val popY: Int = anchor.measuredHeight + context.dpToPx(4.0f)
        val popX: Int
        val popHeight: Int = popY + this@ListPopupMenu.contentView.measuredHeight // 菜单弹出高度
        val screenWidth: Int = anchor.context.resources.displayMetrics.widthPixels // 屏幕宽
        val contentWidth: Int = if(screenWidth > this@ListPopupMenu.contentView.measuredWidth) this@ListPopupMenu.contentView.measuredWidth else screenWidth // 菜单实际宽度
        // centerLeft is the x of the anchor's middle in the window; centerRight is the width to
        // the right of the anchor.
        val centerLeft: Int = winPoint.x + anchor.width / 2
        val centerRight: Int = screenWidth - winPoint.x - anchor.width
        val arrowView: View = this@ListPopupMenu.contentView.findViewWithTag<View>("arrow")
        val arrowParam: LinearLayout.LayoutParams = arrowView.layoutParams as LinearLayout.LayoutParams

        when {
            // Example: screen 1080, anchor at x 100 with width 80, content 600. centerLeft is 140,
            // which is below 300, so the popup starts 10 dp from the left edge and the margin
            // centres the 20 dp arrow on x 140.
            centerLeft < contentWidth / 2 -> {
                Log.d("ListPopupMenu", "position left")
                popX = -winPoint.x + this.context.dpToPx(10.0f)
                arrowParam.leftMargin = winPoint.x - this.context.dpToPx(10.0f) + anchor.width / 2 - this.context.dpToPx(20.0f) / 2
                // Gravity 80 (BOTTOM) leaves the arrow at the column's left, so leftMargin alone
                // positions it.
                arrowParam.gravity = 80
                arrowView.layoutParams = arrowParam
            }
            centerLeft >= contentWidth / 2 && centerRight >= contentWidth / 2 -> {
                Log.d("ListPopupMenu", "position center")
                // Centres the popup on the anchor's middle; gravity 81 centres the arrow as well.
                popX = -(winPoint.x - (centerLeft - contentWidth / 2))
                arrowParam.gravity = 81
                arrowView.layoutParams = arrowParam
            }
            else -> {
                Log.d("ListPopupMenu", "position Right")
                popX = centerRight
                // This margin assumes the popup's right edge meets the screen's right edge.
                arrowParam.leftMargin = contentWidth - centerRight - anchor.width / 2 - this.context.dpToPx(20.0f) / 2
                arrowParam.gravity = 80
                arrowView.layoutParams = arrowParam
            }
        }

        this.showAsDropDown(anchor, popX, -popHeight)
    }

    fun show(anchor: View, arrowBelow: Int, arrowAbove: Int): ListPopupMenu {
        val location: IntArray = IntArray(2)
        anchor.getLocationInWindow(location)
        val winPoint: Point = Point(location[0], location[1])
        when (this.arrowDirection) {
            ArrowDirection.Up -> {
                this.showAbove(anchor, arrowAbove)
            }
            ArrowDirection.Down -> {
                this.showBelow(anchor, arrowBelow)
            }
            // Anchors in the top half of the window take showAbove; the rest take showBelow.
            ArrowDirection.None -> if (winPoint.y * 2 < anchor.context.resources.displayMetrics.heightPixels) {
                this.showAbove(anchor, arrowAbove)
            } else {
                this.showBelow(anchor, arrowBelow)
            }
        }

        return this
    }

    init {
        this.height = -2
        this.width = -2
        this.isOutsideTouchable = false
        this.isFocusable = true
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.arrowDirection = ArrowDirection.None
    }
}
