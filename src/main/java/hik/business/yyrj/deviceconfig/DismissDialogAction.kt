/*
 * Stateless dialog callback that only dismisses the dialog it receives.
 */
package hik.business.yyrj.deviceconfig

import app.ui.ids.CommonDialog

internal object DismissDialogAction : (CommonDialog) -> Unit {
    override fun invoke(commonDialog: CommonDialog) {
        commonDialog.dismiss()
    }
}
