/*
 * Guards the take-picture/record button against rapid repeat taps. The last accepted tap time is
 * stored in the fragment's lastClickTimes map, keyed by the button view. A tap is forwarded to
 * onRecordButtonClicked only if it is the first tap or if enough time has passed since the last
 * accepted one.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import app.databinding.ResourceIds

internal class TakePictureClickListener constructor(private val fragment: OnlineReFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // If the button view cannot be found, the tap is dropped and no timestamp is stored.
        if ((fragment.findCachedViewById(ResourceIds.takePictureOrVideoBtn) as ImageView?) == null) return
        val lastTouchTimestamp = fragment.lastClickTimes.get(
            fragment.findCachedViewById(ResourceIds.takePictureOrVideoBtn) as ImageView
        )
        // With no stored time the tap fires at once. uptimeMillis is monotonic, so changes to the
        // wall clock cannot affect the interval check.
        if (lastTouchTimestamp == null) {
            fragment.onRecordButtonClicked()
            fragment.lastClickTimes.put(
                fragment.findCachedViewById(ResourceIds.takePictureOrVideoBtn) as ImageView,
                SystemClock.uptimeMillis()
            )
        } else {
            val currentTouchTimestamp = SystemClock.uptimeMillis()
            val defaultTimeBetweenContinuousClicks: Int
            // 拍照视频连拍时两次点击的最短间隔（毫秒）
            defaultTimeBetweenContinuousClicks =
                if (fragment.onlineViewModel.pictureMode.get()) {
                    500
                } else {
                    1000
                }
            if (currentTouchTimestamp - lastTouchTimestamp > defaultTimeBetweenContinuousClicks) {
                // Only accepted taps refresh the stored time, so ignored taps do not extend the
                // wait.
                fragment.lastClickTimes.put(
                    fragment.findCachedViewById(ResourceIds.takePictureOrVideoBtn) as ImageView,
                    currentTouchTimestamp
                )
                fragment.onRecordButtonClicked()
            }
        }
    }
}
