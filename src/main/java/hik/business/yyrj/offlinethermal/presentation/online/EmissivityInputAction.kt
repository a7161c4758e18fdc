/*
 * Reads the typed emissivity, truncates it to two decimals, stores it as the container's
 * pendingEmissivity and sends it to the view model. It then dismisses the dialog, signals the
 * action finished and shows the status dialog.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.EditText
import app.thermal.sdk.core.R
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 发射率输入确认操作
 */
internal class EmissivityInputAction(
    private val holder: SecondMenuClickListener
) : Function1<ThermalSettingDialog, Unit> {

    override fun invoke(dialog: ThermalSettingDialog) {
        onEmissivityConfirmed(dialog)
    }

    private fun onEmissivityConfirmed(dialog: ThermalSettingDialog) {
        val input: EditText = dialog.findViewById(R.id.inputContent)
        val temperature = input.text.toString()
        val decimal = BigDecimal(temperature)

        val container = holder.container
        // DOWN truncates toward zero, so "0.957" becomes 0.95 and "1" becomes 1.00. Non-numeric
        // text makes BigDecimal throw NumberFormatException.
        container.pendingEmissivity = decimal.setScale(2, RoundingMode.DOWN).toFloat()
        container.viewModel?.setEmissivity(container.pendingEmissivity)

        dialog.dismiss()
        container.notifyActionFinish()
        container.statusDialog?.show()
    }
}
