/*
 * Stateless singleton dialog callback that only dismisses the dialog it is given, so one instance
 * can serve any dialog.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm.detail

import app.ui.ids.CommonDialog

object DismissDialogAction : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dismissDialog(dialog)
    }

    private fun dismissDialog(dialog: CommonDialog) {
        dialog.dismiss()
    }
}
