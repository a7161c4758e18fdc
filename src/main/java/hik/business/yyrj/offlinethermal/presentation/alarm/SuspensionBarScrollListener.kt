/*
 * Keeps the floating date bar in step with scrolling, using two pieces of fragment state:
 * currentPosition, the last seen first-visible position, and listOffset, the bar's height. When
 * the row after currentPosition has view type 2 and its top reaches the bar, the bar is pushed up.
 * When the first visible row changes, the bar is reset and the fragment updates the shown date.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.thermal.offline.core.R

/** 浮动条随滑动动作更新 */
internal class SuspensionBarScrollListener(internal val fragment: AlarmMessageFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)
        if (fragment.listAdapter.getItemViewType(fragment.currentPosition + 1) == 2) {
            fragment.linearLayoutManager.findViewByPosition(
                fragment.currentPosition + 1,
            )?.apply {
                if (top <= fragment.listOffset) {
                    // Example: with listOffset 120 and a row top of 80, y becomes -40, so the bar
                    // slides up as the next row rises.
                    fragment.requireView().findViewById<LinearLayout>(R.id.suspensionBar).y =
                        -(
                            fragment.listOffset - top
                        ).toFloat()
                } else {
                    fragment.requireView().findViewById<LinearLayout>(R.id.suspensionBar).y = 0f
                }
            }
        }

        // The bar is reset to 0 before the date update, so an offset left from the previous row
        // never carries over.
        if (fragment.currentPosition != fragment.linearLayoutManager.findFirstVisibleItemPosition()) {
            fragment.currentPosition = fragment.linearLayoutManager.findFirstVisibleItemPosition()
            // 切换悬浮日期条
            fragment.requireView().findViewById<LinearLayout>(R.id.suspensionBar).y = 0f
            fragment.invokeUpdateMessageDate()
        }
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        super.onScrollStateChanged(recyclerView, newState)
        // listOffset is refreshed from the bar's measured height on each scroll state change, and
        // onScrolled reads it.
        fragment.listOffset =
            fragment.requireView().findViewById<LinearLayout>(R.id.suspensionBar).height
    }
}
