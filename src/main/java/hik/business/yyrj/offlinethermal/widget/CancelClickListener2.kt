/*
 * Cancel button handler: hides the keyboard, runs the optional cancel callback, then dismisses the
 * comments dialog.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View
import widget.util.hideKeyboard

internal class CancelClickListener2(private val dialog: CommentsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.hideKeyboard()
        dialog.cancelCallback?.invoke() // 执行回调（如果存在）
        dialog.dismiss()
    }
}
