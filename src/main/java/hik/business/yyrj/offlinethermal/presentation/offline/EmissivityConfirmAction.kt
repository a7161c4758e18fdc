/*
 * Handles confirmation of the emissivity dialog. The typed text is truncated to two decimals, the
 * dialog closes, and the value is stored on the menu and passed to emissivityListener.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.widget.EditText
import app.log.Logger
import app.thermal.sdk.core.R
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 发射率确认动作
 */
internal class EmissivityConfirmAction(
    private val menu: FunctionMenu
) : Function1<ThermalSettingDialog, Unit> {
    
    override fun invoke(dialog: ThermalSettingDialog) {
        onEmissivityConfirmed(dialog)
    }
    
    private fun onEmissivityConfirmed(dialog: ThermalSettingDialog) {
        val inputContent: EditText = dialog.findViewById(R.id.inputContent)
        val emissivityStr = inputContent.text.toString()
        // BigDecimal parses the text exactly and DOWN truncates, so "0.957" becomes 0.95.
        // Non-numeric text throws NumberFormatException.
        val decimal = BigDecimal(emissivityStr).setScale(2, RoundingMode.DOWN)
        val value = decimal.toFloat()
        dialog.dismiss()
        // invokeListener runs before uiEmissivity is assigned, so it still sees the previous
        // emissivity.
        menu.invokeListener()
        menu.uiEmissivity = value
        Logger.info("FunctionMenu", "emissivity: $value")
        menu.emissivityListener?.invoke(value)
    }
}
