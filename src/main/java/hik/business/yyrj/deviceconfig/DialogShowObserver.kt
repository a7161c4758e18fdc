/*
 * Shows the given dialog when true arrives; false leaves the dialog as it is.
 */
package hik.business.yyrj.deviceconfig

import app.ui.ids.CommonDialog

internal class DialogShowObserver(private val dialog: CommonDialog) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            dialog.show()
        }
    }
}
