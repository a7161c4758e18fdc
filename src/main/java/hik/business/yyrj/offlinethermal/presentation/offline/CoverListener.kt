/*
 * Handles the confirm button of the save dialog: it closes the dialog and saves a capture of the
 * rectangle container with cover set to true.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.databinding.ResourceIds
import app.ui.ids.CommonDialog
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer

internal class CoverListener(
    private val coverCallback: SavePictureClickListener
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.dismiss()
        coverCallback.fragment.apply {
            val imageView =
                requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
            saveViewImage(imageView, true)
        }
    }
}
