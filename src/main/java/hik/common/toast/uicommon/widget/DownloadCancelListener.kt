/*
 * Handles the DownloadDialog cancel button. It marks the pause icon as not paused, resets the
 * stored progress to zero and shows "0%" in black, then hands the dialog to its cancel listener.
 */
package hik.common.toast.uicommon.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.ids.ColorRes
import app.ui.ids.ViewIds

internal class DownloadCancelListener(private val dialog: DownloadDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Unselected means not paused, the same meaning PauseClickListener gives it.
        dialog.findViewById<ImageView>(ViewIds.pauseDownload).isSelected = false
        dialog.progress = 0
        dialog.findViewById<TextView>(ViewIds.progressText).text = String.format("%d%%", dialog.progress)
        dialog.findViewById<TextView>(ViewIds.progressText).setTextColor(dialog.context.resources.getColor(
            ColorRes.black
        ))
        dialog.cancelListener?.invoke(dialog)
    }

}
