/*
 * Closes whichever SingleTextDialog it is invoked with. It is a stateless singleton callback.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import hik.common.toast.uicommon.widget.SingleTextDialog

/**
 * 关闭提示框 / Dismisses the given dialog.
 */
object DismissPopupAction : Function1<SingleTextDialog, Unit> {
    override fun invoke(dialog: SingleTextDialog) {
        dialog.dismiss()
    }
}
