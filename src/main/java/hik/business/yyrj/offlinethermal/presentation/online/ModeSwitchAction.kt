/*
 * Switches between video and photo by simulating a tap on the matching text view, so the same
 * click handlers as a user tap run.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.TextView
import app.thermal.sdk.core.R

/**
 * 模式切换操作
 */
internal class ModeSwitchAction(
    private val fragment: OnlineReFragment
) : Function1<Boolean, Unit> {
    
    override fun invoke(isVideo: Boolean) {
        switchMode(isVideo)
    }
    
    /**
     * 执行模式切换
     * @param isVideo true表示切换到视频模式，false表示切换到照片模式
     */
    private fun switchMode(isVideo: Boolean) {
        // true picks videoTextView, false picks pictureTextView. Each call clicks even when that
        // mode is already active.
        if (isVideo) {
            (fragment.findCachedViewById(R.id.videoTextView) as TextView).performClick()
        } else {
            (fragment.findCachedViewById(R.id.pictureTextView) as TextView).performClick()
        }
    }
}
