/*
 * Cancel callback for CommonDialog that dismisses the given dialog and does nothing more.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import app.ui.ids.CommonDialog

internal object DismissDialogAction : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.dismiss()
    }
}
