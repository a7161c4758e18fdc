/*
 * Invoked with a list item and its position, it opens a rounded confirmation CommonDialog with the
 * delete title, message and button texts. Cancel only dismisses the dialog. Confirm hands the item
 * and position to DeleteConfirmAction, so nothing is removed until the user confirms.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import app.ui.ids.CommonDialog
import app.thermal.offline.core.R

/** 删除预警事件 */
internal class DeleteItemAction(internal val fragment: AlarmMessageFragment) :
    (AlarmMessageItem, Int) -> Unit {
    override fun invoke(
        item: AlarmMessageItem,
        position: Int,
    ) {
        CommonDialog(
            fragment.requireContext(),
            R.style.RoundCornerDialog,
        ).apply {
            setTitleRes(R.string.kDelete)
            setContentRes(R.string.AreYouSureToDeleteThYSllGIEq)
            setCancelTextRes(R.string.UndoMerge)
            setConfirmTextRes(R.string.ConfirmVRJ8P15E)
            setCancelListener(DismissDialogAction)
            setConfirmListener(DeleteConfirmAction(this@DeleteItemAction, item, position))
            show()
        }
    }
}
