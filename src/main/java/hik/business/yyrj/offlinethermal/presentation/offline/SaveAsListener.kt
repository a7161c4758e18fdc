/*
 * Handles the cancel ("save as") button of the save dialog: it captures the rectangle container
 * with cover set to false, then closes the dialog.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.databinding.ResourceIds
import app.ui.ids.CommonDialog
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer

internal class SaveAsListener(private val listener: SavePictureClickListener) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        listener.fragment.apply {
            val imageView = requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
            saveViewImage(imageView, false)
            dialog.dismiss()
        }
    }
}
