/*
 * Keeps one ImageView per page, rebuilt by setItemCount, and marks the child at selectIndex as
 * selected. The drawable id is stored, so dots added later get it too.
 */
package hik.pm.widget.pageindicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Row of page dots: one view per page, drawn with the item drawable (a selector), the dot at
 * selectIndex in the selected state.
 */
class PageIndicatorsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var itemDrawable = 0

    var selectIndex: Int = 0
        set(value) {
            field = value
            // Selection is pushed to every child each time, so assigning the same index again
            // applies it to newly added dots.
            for (i in 0 until childCount) {
                getChildAt(i).isSelected = i == value
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setItemDrawable(drawableRes: Int) {
        itemDrawable = drawableRes
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageResource(drawableRes)
        }
    }

    fun setItemCount(count: Int) {
        removeAllViews()
        // 3 dp on each side, so neighbouring dots are 6 dp apart.
        val margin = (3 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(ImageView(context).apply {
                if (itemDrawable != 0) setImageResource(itemDrawable)
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, 0, margin, 0)
            })
        }
        // Clamps to the new page range, and the assignment selects the matching new dot; with
        // count 0 the index becomes 0.
        selectIndex = selectIndex.coerceIn(0, maxOf(0, count - 1))
    }
}
