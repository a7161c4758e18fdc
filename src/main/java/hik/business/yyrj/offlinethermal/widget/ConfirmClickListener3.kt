/*
 * Confirm handler: dismisses the comments dialog, hides the keyboard and passes the field's
 * current text to the optional confirm callback.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View
import android.widget.EditText
import app.databinding.R
import widget.util.hideKeyboard

internal class ConfirmClickListener3(private val dialog: CommentsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.hideKeyboard()
        dialog.confirmCallback?.invoke(dialog.findViewById<EditText>(R.id.content).text.toString()) // 执行回调（如果存在）
    }
}
