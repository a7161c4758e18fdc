package hik.business.yyrj.offlinethermal.presentation.online

import app.ui.ids.CommonDialog

/**
 * 关闭对话框 / Dismisses the given dialog.
 */
object DismissWaitingAction : Function1<CommonDialog, Unit> {
    /**
     * Stateless singleton; it only dismisses the dialog it is given.
     */
    override fun invoke(it: CommonDialog) {
        it.dismiss()
    }
}
