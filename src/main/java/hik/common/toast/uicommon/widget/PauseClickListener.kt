/*
 * Toggles the DownloadDialog pause icon's selected flag, where selected means paused, and passes
 * the new state to the dialog's pause listener. When paused, the progress label shows the
 * suspended string in red. When resumed, it shows the dialog's stored progress as a percentage in
 * black, for example 37 becomes "37%".
 */
package hik.common.toast.uicommon.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.ids.ColorRes
import app.ui.ids.StringResources
import app.ui.ids.ViewIds

internal class PauseClickListener(private val dialog: DownloadDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.findViewById<ImageView>(ViewIds.pauseDownload).isSelected = !dialog.findViewById<ImageView>(ViewIds.pauseDownload).isSelected
        // The listener runs before the label changes and receives the already toggled state.
        dialog.pauseListener?.invoke(dialog.findViewById<ImageView>(ViewIds.pauseDownload).isSelected)
        if (dialog.findViewById<ImageView>(ViewIds.pauseDownload).isSelected) {
            dialog.findViewById<TextView>(ViewIds.progressText).setText(StringResources.HasSuspended)
            dialog.findViewById<TextView>(ViewIds.progressText).setTextColor(dialog.context.resources.getColor(
                ColorRes.main_red_color
            ))
        } else {
            dialog.findViewById<TextView>(ViewIds.progressText).text = String.format("%d%%", dialog.progress)
            dialog.findViewById<TextView>(ViewIds.progressText).setTextColor(dialog.context.resources.getColor(
                ColorRes.black
            ))
        }

    }
}
