/*
 * A dialog with a title, a text body and one confirm button; back and outside touches don't
 * dismiss it. A click on the button goes to ConfirmClickListener, which calls the listener set
 * here. The chained setters only store the title and content, and onCreate copies them into the
 * views. They must therefore be set before the dialog is first shown.
 */
package hik.common.toast.uicommon.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.ui.ids.LayoutRes
import app.ui.ids.ViewIds

class SingleTextDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var title: String = ""
    private var content: String = ""
    internal var listener: ((SingleTextDialog) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.dialog_common_single_text)
        findViewById<TextView>(ViewIds.dialogTitle).text = title
        findViewById<TextView>(ViewIds.content).text = content
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<Button>(ViewIds.ikonwBtn).setOnClickListener(ConfirmClickListener(this))
    }

    fun setTitleRes(title: Int): SingleTextDialog {
        this.title = context.getString(title)
        return this
    }

    /**
     * Resolves the string resource at call time through the dialog's context.
     */
    fun setContentRes(content: Int): SingleTextDialog {
        this.content = context.getString(content)
        return this
    }

    fun setContent(content: String): SingleTextDialog {
        this.content = content
        return this
    }

    fun setListener(listener: (SingleTextDialog) -> Unit): SingleTextDialog {
        this.listener = listener
        return this
    }
}
