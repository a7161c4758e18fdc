/*
 * Adapts a plain click listener to ThrottledClickListener2, forwarding each click that reaches
 * onThrottledClick.
 */
package app.ui.util

import android.view.View
import app.ui.ids.ThrottledClickListener2

class DebouncedClickListener(private val listener: View.OnClickListener, delayMillis: Long) : ThrottledClickListener2(delayMillis) {
    override fun onThrottledClick(v: View) {
        listener.onClick(v)
    }
}
