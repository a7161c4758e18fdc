package hik.business.yyrj.offlinethermal.presentation.alarm.detail

import androidx.navigation.fragment.findNavController
import app.ui.ids.CommonDialog

class DeleteConfirmAction(val deleteClickListener: DeleteClickListener) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dismissAndNavigateBack(dialog)
    }

    private fun dismissAndNavigateBack(dialog: CommonDialog) {
        // The dialog is dismissed before navigating away, so it is not left attached to a screen
        // that is leaving.
        dialog.dismiss()
        // The detail view model's refresh deletes the alarm shown, so the list no longer has it.
        deleteClickListener.fragment.getViewModel().refresh()
        deleteClickListener.fragment.findNavController().navigateUp()
    }
}
