/*
 * Provides a reusable dialog listener that simply dismisses the SingleTextDialog it receives.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import hik.common.toast.uicommon.widget.SingleTextDialog

internal object DismissDialogAction : (SingleTextDialog) -> Unit {
    override fun invoke(dialog: SingleTextDialog) {
        dialog.dismiss()
    }
}
