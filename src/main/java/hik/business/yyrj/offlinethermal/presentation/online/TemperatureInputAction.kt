/*
 * Confirms an environment temperature typed in the device's current unit. It converts the whole
 * number to Celsius, saves it as the container's pendingEnvTemperature and sends it to the view
 * model. It then dismisses the dialog, reports the action finished and shows the status dialog.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.EditText
import app.thermal.sdk.core.R
import app.thermal.model.ThermometryUnitType
import format.util.fahrenheitToCelsius
import format.util.kelvinToCelsius
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

/**
 * 温度输入确认操作
 */
internal class TemperatureInputAction(
    private val holder: SecondMenuClickListener
) : Function1<ThermalSettingDialog, Unit> {

    override fun invoke(dialog: ThermalSettingDialog) {
        onTemperatureConfirmed(dialog)
    }

    private fun onTemperatureConfirmed(dialog: ThermalSettingDialog) {
        val input: EditText = dialog.findViewById(R.id.inputContent)
        // toInt accepts only whole numbers, so "25.5" or an empty field throws
        // NumberFormatException.
        val temperature = input.text.toString().toInt()

        val container = holder.container
        val thermometryUnit = container.thermometryDevice?.thermometryUnit
        // 统一换算为摄氏度，并记录原始输入值
        val celsiusValue = when (thermometryUnit) {
            ThermometryUnitType.ThermometryUnitTypeCelsius -> {
                temperature
            }

            ThermometryUnitType.ThermometryUnitTypeFahrenheit -> {
                val celsiusTemp: Int = fahrenheitToCelsius(temperature)
                // The map is keyed by the Celsius result, so typing 77 stores 77 under whatever
                // fahrenheitToCelsius(77) returns.
                container.viewModel?.fahrenheitInputs?.put(celsiusTemp, temperature)
                celsiusTemp
            }
            ThermometryUnitType.ThermometryUnitTypeKelvin -> {
                val celsiusTemp: Int = kelvinToCelsius(temperature)
                container.viewModel?.kelvinInputs?.put(celsiusTemp, temperature)
                celsiusTemp
            }
            // With no device or no unit set, the input is taken as Celsius unchanged.
            null -> temperature
        }
        // The Celsius value is stored in pendingEnvTemperature and sent on to the view model.
        container.pendingEnvTemperature = celsiusValue
        // If viewModel is null, the value stays in pendingEnvTemperature but nothing is sent.
        container.viewModel?.updateEnvTemperature(container.pendingEnvTemperature)

        dialog.dismiss()
        container.notifyActionFinish()
        container.statusDialog?.show()
    }
}
