/*
 * Posts a DashLineHeightUpdater to the message list's RecyclerView, so the height is measured
 * later on the UI thread rather than during this call.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import androidx.recyclerview.widget.RecyclerView
import app.thermal.offline.core.R

/**
 * 更新时间虚线高度
 */
internal class ScrollToBottomAction(
    internal val fragment: AlarmMessageFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<RecyclerView>(R.id.messageList).post(
            DashLineHeightUpdater(this),
        )
    }
}
