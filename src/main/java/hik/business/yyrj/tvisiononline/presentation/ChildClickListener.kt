/*
 * Handles a tap on one child view of a ScalePopupWindow: it reports the child's position to the
 * owner's listener, then closes the popup 100 ms later through DismissRunnable.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.os.Handler
import android.view.View
import android.view.ViewGroup

internal class ChildClickListener(
    val childView: View,
    val position: Int,
    val owner: ScalePopupWindow,
    val index: Int,
    val container: ViewGroup
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The listener's second argument is true when the tapped child was already selected, and
        // false after the selection has moved to it.
        if (childView.isSelected) {
            owner.listener?.let { it(position, true) }
        } else {
            owner.clearSelection(container)
            childView.isSelected = true
            owner.listener?.invoke(position, false)
        }
        val handler = Handler()
        handler.postDelayed(DismissRunnable(this), 100)

    }
}
