/*
 * Dialog callback that only dismisses the CommonDialog it receives and does nothing else.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import app.ui.ids.CommonDialog

internal object CloseDialogAction : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.dismiss()
    }
}
