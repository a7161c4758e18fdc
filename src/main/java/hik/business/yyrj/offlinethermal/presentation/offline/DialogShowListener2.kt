/*
 * Show callback for a ThermalSettingDialog: once the dialog is displayed, it calls showKeyboard
 * with the dialog and its inputContent view, which is looked up at that moment.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.content.DialogInterface
import widget.util.showKeyboard
import app.databinding.ResourceIds
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

internal class DialogShowListener2 constructor(private val settingDialog: ThermalSettingDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        showKeyboard(settingDialog, settingDialog.findViewById(ResourceIds.inputContent))
    }
}
