/*
 * On show, it looks up the inputContent field of the dialog it was built with and calls
 * showKeyboard so typing can start at once. The DialogInterface argument is not consulted.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.content.DialogInterface
import android.widget.EditText
import widget.util.showKeyboard
import app.thermal.sdk.core.R
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

/**
 * 设置对话框显示监听器
 */
internal class ShowSettingDialogListener(
    private val settingDialog: ThermalSettingDialog
) : DialogInterface.OnShowListener {
    
    override fun onShow(dialogInterface: DialogInterface) {
        val inputContent = settingDialog.findViewById<EditText>(R.id.inputContent)
        showKeyboard(settingDialog, inputContent)
    }
}
