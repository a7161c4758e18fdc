/*
 * A dialog that shows download progress with pause and cancel controls and can't be dismissed by
 * back or an outside touch. The title and listeners are set through chained setters before the
 * dialog is shown, because onCreate reads the title only once. updateProgress copies each value
 * into the progress bar, a percentage label and the progress field, and the pause and cancel click
 * listeners read that field back. The pause state is kept in the pause icon's selected flag.
 */
package hik.common.toast.uicommon.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.ids.ColorRes
import app.ui.ids.LayoutRes
import app.ui.ids.ViewIds

class DownloadDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var title: String = ""
    internal var progress:Int=0
    internal var pauseListener: ((Boolean) -> Unit)? = null
    internal var cancelListener: ((DownloadDialog) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.dialog_downlaod)
        findViewById<TextView>(ViewIds.dialogTitle).text = title
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<Button>(ViewIds.cancelBtn).setOnClickListener(DownloadCancelListener(this))
        findViewById<ImageView>(ViewIds.pauseDownload).setOnClickListener(PauseClickListener(this))
    }

    fun updateProgress(progress: Int) {
        findViewById<ProgressBar>(ViewIds.downloadProgress)?.progress = progress
        this.progress = progress
        findViewById<TextView>(ViewIds.progressText).text = String.format("%d%%", progress)
        findViewById<TextView>(ViewIds.progressText).setTextColor(context.resources.getColor(ColorRes.black))
    }

    fun setPaused(isSuspend: Boolean) {
        // Sets the icon to the opposite of the wanted state and then clicks it. PauseClickListener
        // flips it back to isSuspend, calls pauseListener with that value and updates the label to
        // match.
        findViewById<ImageView>(ViewIds.pauseDownload).isSelected = !isSuspend
        findViewById<ImageView>(ViewIds.pauseDownload).performClick()
    }

    fun setTitleRes(titleId: Int): DownloadDialog {
        title = context.getString(titleId)
        return this

    }


    fun setPauseListener(listener: (isSuspend: Boolean) -> Unit): DownloadDialog {
        pauseListener = listener
        return this

    }

    fun setCancelListener(listener: (DownloadDialog) -> Unit): DownloadDialog {
        cancelListener = listener
        return this
    }


}
