/*
 * A dialog showing upgrade progress as a bar and a percentage label; back and outside touches
 * don't dismiss it. Its cancel button calls the listener set through setListener. onCreate reads
 * the title, so setTitleRes must come before the dialog is first shown.
 */
package hik.common.toast.uicommon.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.ids.LayoutRes
import app.ui.ids.ViewIds

class UpgradeDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var title: String = ""
    private var listener: ((UpgradeDialog) -> Unit)? = null

    /**
     * Writes into views from the layout set in onCreate, so the dialog must already be created.
     * For example, 45 shows as "45%".
     */
    fun updateProgress(progress: Int) {
        findViewById<ProgressBar>(ViewIds.upgradeProgress).progress = progress
        findViewById<TextView>(ViewIds.progressText).text = String.format("%d%%", progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.dialog_upgrade)
        findViewById<TextView>(ViewIds.dialogTitle).text = title
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<Button>(ViewIds.cancelBtn).setOnClickListener {
            listener?.invoke(this)
        }
    }

    fun setTitleRes(titleId: Int): UpgradeDialog {
        this.title = context.getString(titleId)
        return this
    }

    fun setListener(listener: (UpgradeDialog) -> Unit) : UpgradeDialog {
        this.listener = listener
        return this
    }
}
