/*
 * Applies the integer typed into the setting dialog as the menu's temperature, tells the
 * environment listener if one is set, closes the dialog and then calls the menu's own listener.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.widget.EditText
import app.databinding.ResourceIds
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

internal class TemperatureConfirmListener(
        private val menu: FunctionMenu
) : (ThermalSettingDialog) -> Unit {
    override fun invoke(dialog: ThermalSettingDialog) {
        val editText = dialog.findViewById<EditText>(ResourceIds.inputContent)
        // toInt throws NumberFormatException when the text is empty or not a whole number.
        val newTemp = editText.text.toString().toInt()
        menu.uiTemperature = newTemp
        menu.environmentListener?.invoke(newTemp)
        dialog.dismiss()
        menu.invokeListener()
    }
}
