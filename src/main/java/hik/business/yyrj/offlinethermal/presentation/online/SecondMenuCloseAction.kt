/*
 * Dialog callback that tells the holder's container the action has finished. It neither dismisses
 * nor reads the dialog it receives.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

/**
 * 二级菜单关闭操作
 */
internal class SecondMenuCloseAction(
    private val holder: SecondMenuClickListener
) : Function1<ThermalSettingDialog, Unit> {

    override fun invoke(dialog: ThermalSettingDialog) {
        onConfirm(dialog)
    }

    private fun onConfirm(dialog: ThermalSettingDialog) {
        holder.container.notifyActionFinish()
    }
}
