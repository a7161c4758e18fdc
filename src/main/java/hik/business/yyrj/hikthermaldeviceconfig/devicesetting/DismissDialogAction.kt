/*
 * Stateless singleton action that only dismisses the given common dialog.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.ui.ids.CommonDialog

internal object DismissDialogAction : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.dismiss()
    }
}
