/*
 * Runnable, posted by ScrollToBottomAction onto the message list, that sets the time dash line's
 * height to the summed height of the visible rows. That height is capped at the screen height
 * minus the status bar and 69 dp. It reaches the fragment's layout manager, view and view model
 * through the action, so it must run while the fragment's view exists. The line is shown only when
 * the height is non-zero and the message list is not empty.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.view.View
import widget.util.getScreenHeight
import widget.util.getStatusBarHeight
import widget.util.dpToPx
import app.thermal.offline.core.R

internal class DashLineHeightUpdater(
    private val action: ScrollToBottomAction,
) : Runnable {
    override fun run() {
        // 按可见条目的总高度更新竖线高度，最多为内容区高度
        val firstView = action.fragment.linearLayoutManager.findFirstVisibleItemPosition()
        val lastView = action.fragment.linearLayoutManager.findLastVisibleItemPosition()
        var itemHeight = 0
        if (firstView <= lastView) {
            for (i in firstView..lastView) {
                // A position with no attached view adds zero, and the guard above skips the loop
                // when first exceeds last.
                itemHeight += action.fragment.linearLayoutManager.findViewByPosition(i)?.height ?: 0
            }
        }

        // Example: with a 2000 px screen, a 60 px status bar and 69 dp converting to 207 px, the
        // cap is 1733. Five visible rows of 400 px each (2000 px in total) are then capped to
        // 1733.
        val contentHeight = getScreenHeight(action.fragment.requireContext()) -
                               action.fragment.requireContext().getStatusBarHeight() -
                               action.fragment.requireView().dpToPx(69)

        val imageView = action.fragment.requireView().findViewById<View>(R.id.timeDashLine)
        val layoutParams = imageView.layoutParams
        layoutParams.height = if (itemHeight <= contentHeight) itemHeight else contentHeight
        if (layoutParams.height != 0) {
            if (action.fragment.alarmViewModel.messageList.isEmpty()) {
                action.fragment.requireView().findViewById<View>(R.id.timeDashLine).visibility =
                    View.GONE
            } else {
                action.fragment.requireView().findViewById<View>(R.id.timeDashLine).visibility =
                    View.VISIBLE
            }
        } else {
            action.fragment.requireView().findViewById<View>(R.id.timeDashLine).visibility =
                View.GONE
        }
    }
}
