/*
 * Ignores the dialog it is handed and only calls notifyActionFinish on the holder's container.
 * Closing the dialog is left to whoever shows it.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

/**
 * 二级菜单刷新操作
 */
internal class SecondMenuRefreshAction(
    private val holder: SecondMenuClickListener
) : Function1<ThermalSettingDialog, Unit> {

    override fun invoke(dialog: ThermalSettingDialog) {
        onConfirm(dialog)
    }

    private fun onConfirm(dialog: ThermalSettingDialog) {
        holder.container.notifyActionFinish()
    }
}
