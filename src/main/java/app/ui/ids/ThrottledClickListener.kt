package app.ui.ids

import android.view.View

/**
 * 带防抖动过滤功能的点击事件
 * @param delegate 拦截的点击触发处理
 * @param interval 防抖过滤时间
 */
class ThrottledClickListener(
    private val delegate: View.OnClickListener,
    interval: Long
) :
    LoggingThrottledClickListener(interval) {


    /**
     * Runs only for clicks that the base class lets through its interval filter.
     */
    override fun onThrottledClick(view: View) {
        delegate.onClick(view)
    }
}
