/*
 * Function-typed confirm callback for a ThermalSettingDialog; each call triggers the menu's
 * no-argument invokeListener.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

internal class SettingDialogConfirmListener constructor(private val menu: FunctionMenu) : (ThermalSettingDialog) -> Unit {
    override fun invoke(it: ThermalSettingDialog) {
        onConfirm(it)
    }

    fun onConfirm(it: ThermalSettingDialog) {
        menu.invokeListener()
    }
}
