/*
 * Dialog callback that only calls the menu's invokeListener. It neither dismisses the dialog it
 * receives nor clears settingDialog.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

/**
 * 解除菜单操作
 */
internal class DismissMenuAction(
    private val menu: FunctionMenu
) : Function1<ThermalSettingDialog, Unit> {
    
    override fun invoke(dialog: ThermalSettingDialog) {
        onDismiss(dialog)
    }
    
    private fun onDismiss(dialog: ThermalSettingDialog) {
        menu.invokeListener()
    }
}
