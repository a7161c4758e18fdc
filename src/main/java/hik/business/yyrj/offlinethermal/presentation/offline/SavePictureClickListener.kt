/*
 * A throttled click handler for the save-picture button. It clears the boxes' show status,
 * collapses the menu panels and opens a dialog that the back key cannot dismiss. The dialog's
 * cancel button runs SaveAsListener (save as new) and its confirm button runs CoverListener
 * (overwrite). Both receive this listener so they can reach the fragment. Clicks on any view other
 * than savePicture are ignored.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.view.View
import app.databinding.ResourceIds
import app.databinding.StyleIds
import app.resources3.StringResources
import app.ui.ids.CommonDialog
import app.ui.ids.ThrottledClickListener2
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer

/**
 * 保存图片点击监听器
 */
class SavePictureClickListener(val fragment: OffLineFragment) : ThrottledClickListener2() {
    override fun onThrottledClick(v: View) {
        if (v.id == ResourceIds.savePicture) {
            // This runs before the dialog opens, so the capture that either button triggers is
            // taken with boxes and panels in this state.
            fragment.requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
                .setBoxesShowStatus(false)
            fragment.requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu).resetPanels()
            val commonDialog = CommonDialog(fragment.requireContext(), StyleIds.RoundCornerDialog)
            commonDialog.setIconRes(8)
            commonDialog.setBackDismissible(false)
            commonDialog.setCancelTextRes(StringResources.SaveAs)
            commonDialog.setConfirmTextRes(StringResources.Cover)
            commonDialog.setContent(fragment.getString(StringResources.OverwritePreviousEditInformationOrSaveAsANewImage))
            commonDialog.setCancelListener(SaveAsListener(this))
            commonDialog.setConfirmListener(CoverListener(this))
            commonDialog.show()
        }
    }
}
