/*
 * On click, opens a confirmation dialog for deleting the alarm. Cancel only dismisses it through
 * DismissDialogAction. Confirm runs DeleteConfirmAction, which dismisses the dialog, deletes the
 * alarm through the view model's refresh and navigates back.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm.detail

import android.view.View
import app.ui.ids.CommonDialog
import app.thermal.offline.main.R

class DeleteClickListener(val fragment: AlarmMessageDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonDialog(fragment.requireContext(), R.style.RoundCornerDialog).apply {
            setTitleRes(R.string.kDelete)
            setContentRes(R.string.AreYouSureToDeleteThYSllGIEq)
            setCancelTextRes(R.string.UndoMerge)
            setConfirmTextRes(R.string.ConfirmVRJ8P15E)
            setCancelListener(DismissDialogAction)
            setConfirmListener(DeleteConfirmAction(this@DeleteClickListener))

            show()
        }
    }
}
