/*
 * Wraps any click listener in a ThrottledClickListener with an interval of 200 before setting it
 * on the view.
 */
package app.ui.ids

import android.view.View

/**
 * 为所有View添加防抖功能
 */
fun View.setThrottledClickListener(onClickListener: View.OnClickListener) {
    setOnClickListener(
        ThrottledClickListener(
            onClickListener,
            200
        )
    )
}
