/*
 * Builds a confirm/cancel dialog. The text, button label, listener and content-gravity setters
 * only store values, and onCreate copies them into the inflated views once, so they have to be
 * called before the dialog is first shown. The two dismissible setters act on the Dialog at once.
 * Every setter returns the same instance for chaining, and both button listeners receive the
 * dialog, so the caller decides whether a click dismisses it.
 */
package app.ui.ids

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes

class CommonDialog(context: Context, themeId: Int) :
    Dialog(context, themeId) {
    private var content: String = ""
    private var title: String = ""
    private var iconRes = 0
    private var confirmListener: ((dialog: CommonDialog) -> Unit)? = null

    @StringRes
    private var confirmTextRes = StringResources.ConfirmVRJ8P15E
    private var cancelListener: ((dialog: CommonDialog) -> Unit)? = null

    @StringRes
    private var cancelTextRes = StringResources.UndoMerge


    private var gravity: Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before the findViewById calls below, which look up the
        // title, content and both buttons in it.
        setContentView(R.layout.dialog_common_layout)
        findViewById<TextView>(ViewIds.dialogTitle).text = title
        findViewById<TextView>(ViewIds.content).text = content
        // A cancel click does not dismiss the dialog by itself, and with no listener set the click
        // does nothing; the confirm button behaves the same way.
        findViewById<Button>(ViewIds.cancelBtn).setOnClickListener { cancelListener?.invoke(this) }
        findViewById<Button>(ViewIds.cancelBtn).setText(cancelTextRes)

        findViewById<Button>(ViewIds.confirmBtn).setText(confirmTextRes)
        findViewById<TextView>(ViewIds.content).gravity = gravity

        findViewById<Button>(ViewIds.confirmBtn).setOnClickListener { confirmListener?.invoke(this) }
    }

    fun setConfirmTextRes(@StringRes resId: Int): CommonDialog {
        this.confirmTextRes = resId
        return this
    }

    fun setCancelTextRes(@StringRes resId: Int): CommonDialog {
        this.cancelTextRes = resId
        return this
    }

    fun setTitleRes(@StringRes id: Int): CommonDialog {
        // The string is resolved when this setter runs, not in onCreate, so the title is plain
        // text by the time the views are filled.
        this.title = context.getString(id)
        return this
    }

    fun setContent(content: String): CommonDialog {
        this.content = content
        return this
    }

    fun setContentRes(@StringRes id: Int): CommonDialog {
        this.content = context.getString(id)
        return this
    }


    fun setIconRes(resId: Int): CommonDialog {
        this.iconRes = resId
        return this
    }


    fun setConfirmListener(rightClickListener: (dialog: CommonDialog) -> Unit): CommonDialog {
        this.confirmListener = rightClickListener
        return this
    }


    fun setCancelListener(leftClickListener: (dialog: CommonDialog) -> Unit): CommonDialog {
        this.cancelListener = leftClickListener
        return this
    }

    /**
     * 设置外部触摸是否消失
     */
    fun setTouchOutsideDismissible(cancel: Boolean): CommonDialog {
        this.setCanceledOnTouchOutside(cancel)
        return this;
    }

    /**
     * 设置返回键是否消失
     */
    fun setBackDismissible(cancel: Boolean): CommonDialog {
        this.setCancelable(cancel)
        return this;
    }

    /**
     * 设置content文字	的位置
     */
    fun setContentGravity(type: Int): CommonDialog {
        // Takes a Gravity constant for the content TextView; without a call the content stays
        // centered.
        this.gravity = type
        return this
    }
}
