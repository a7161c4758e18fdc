/*
 * Wraps a dialog callback so the dialog is dismissed first, and then the callback receives that
 * same dialog.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import app.ui.ids.CommonDialog

internal class DismissAndCallbackAction(private val callback: (CommonDialog) -> Unit) : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.dismiss()
        callback(it)
    }
}
