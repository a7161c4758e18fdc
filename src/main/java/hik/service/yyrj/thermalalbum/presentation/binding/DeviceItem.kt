/*
 * Click listener that forwards clicks let through by ThrottledClickListener, with the given
 * interval in milliseconds, to the wrapped listener.
 */
package hik.service.yyrj.thermalalbum.presentation.binding

import android.view.View
import hik.service.yyrj.thermalalbum.util.ThrottledClickListener

/**
 * desc    : 限制连续点击
 */
class DeviceItem internal constructor(
    private val listener: View.OnClickListener,
    intervalMillis: Long
) : ThrottledClickListener(intervalMillis) {

    override fun onThrottledClick(v: View) {
        listener.onClick(v)
    }
}
