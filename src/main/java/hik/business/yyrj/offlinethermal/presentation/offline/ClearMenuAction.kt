/*
 * Dialog callback that drops the menu's reference to its setting dialog by setting settingDialog
 * to null, whichever dialog calls it.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

/**
 * 清空菜单操作
 */
internal class ClearMenuAction(
    private val menu: FunctionMenu
) : Function1<ThermalSettingDialog, Unit> {
    
    override fun invoke(dialog: ThermalSettingDialog) {
        onClear(dialog)
    }
    
    private fun onClear(dialog: ThermalSettingDialog) {
        menu.settingDialog = null
    }
}
