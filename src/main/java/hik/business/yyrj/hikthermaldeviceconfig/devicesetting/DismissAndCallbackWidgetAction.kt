/*
 * Dismisses a SingleTextDialog, then runs the optional callback with it; a null callback leaves
 * only the dismiss.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import hik.common.toast.uicommon.widget.SingleTextDialog

internal class DismissAndCallbackWidgetAction(private val callback: ((SingleTextDialog) -> Unit)?) : (SingleTextDialog) -> Unit {
    override fun invoke(it: SingleTextDialog) {
        it.dismiss()
        callback?.invoke(it)
    }
}
