/*
 * Shared listener that only dismisses the CommonDialog it is given.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.ui.ids.CommonDialog

 object ConfirmDialogDismiss : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.dismiss()
    }

}
