/*
 * Shows a comment editor dialog that stays open on outside taps. Text passed to setComment before
 * showing is loaded into the field in onCreate with the caret at its end, and later input is
 * capped by LimitCharLengthFilter(200). The cancel and confirm buttons get helper listeners that
 * dismiss the dialog. Confirm also hands the typed text to the callback registered with onConfirm.
 */
package hik.business.yyrj.offlinethermal.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.databinding.R
import hik.business.yyrj.offlinethermal.presentation.offline.LimitCharLengthFilter

class CommentsDialog(context: Context,
                     themeResId: Int) :
    Dialog(context, themeResId) {

    var cancelCallback: (() -> Unit)? = null
        private set
    var confirmCallback: ((String) -> Unit)? = null
        private set

    /**
     * Copied into the field only in onCreate, so setComment must be called before the dialog is
     * first shown.
     */
    private var comment: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.dialog_comments)
        findViewById<EditText>(R.id.content).setText(comment)

        //设置点击外部区域时窗口不关闭
        setCanceledOnTouchOutside(false)

        comment?.let {
            findViewById<EditText>(R.id.content).setSelection(it.length)
        }



        findViewById<TextView>(R.id.cancel).setOnClickListener (
            CancelClickListener2(this)
        )

        findViewById<TextView>(R.id.confirm).setOnClickListener (
            ConfirmClickListener3(this)
        )


        // 限制评论长度
        findViewById<EditText>(R.id.content).filters = arrayOf(LimitCharLengthFilter(200))
    }

    fun setComment(comment: String?) {
        this.comment = comment
    }

    /**
     * Returns the dialog so registration can be chained before show().
     */
    fun onConfirm(rightListenner: (String) -> Unit): CommentsDialog {
        this.confirmCallback = rightListenner
        return this
    }

}
