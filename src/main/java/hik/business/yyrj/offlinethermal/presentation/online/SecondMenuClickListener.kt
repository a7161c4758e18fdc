/*
 * Dispatches throttled clicks on the thermal second menu to settings work on the shared container.
 * Each of the three alarm-point buttons sends the selection of all three points to the view model,
 * with only the clicked one inverted, then shows the status dialog. The mode buttons pass a
 * ThermalMode to applyThermalMode. Emissivity, distance and ambient temperature open
 * ThermalSettingDialog popups stored on the container. Each unit button requests a unit change and
 * leaves itself as the only selected unit.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import app.ui.ids.ThrottledClickListener2 as ThrottledClickListener
import app.log.Logger
import common.thermal.lib.core.R
import app.thermal.model.ThermalMode
import app.thermal.model.ThermometryUnitType
import format.util.celsiusToFahrenheit
import format.util.celsiusToKelvin
import hik.business.yyrj.offlinethermal.widget.DialogTitle
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

/**
 * container supplies the views, view model, popups, status dialog and device data that every
 * branch reads; it is internal, not private, so other code in the module can reach it through this
 * listener.
 */
class SecondMenuClickListener(
    internal val container: SecondMenuContainer,
    private val context: Context
) : ThrottledClickListener() {

    override fun onThrottledClick(v: View) {
        // Dispatch is by the clicked view's id; ids not listed fall to the empty else branch and
        // do nothing.
        when (v.id) {
            R.id.actionCenterPointBtn -> {
                // Arguments are lowest, highest, center, with center inverted to the state it
                // should take; the button itself is not toggled here. E.g. lowest on, highest off,
                // center off sends (true, false, true).
                container.viewModel?.updateAlarmEnabled(
                    container.findViewById<ImageView>(R.id.actionLowestPointBtn).isSelected,
                    container.findViewById<ImageView>(R.id.actionHighestPointBtn).isSelected,
                    container.findViewById<ImageView>(R.id.actionCenterPointBtn).isSelected.not()
                )
                container.statusDialog?.show()

            }
            R.id.actionHighestPointBtn -> {
                // Same argument order with the highest flag inverted, but through enableAlarm
                // rather than updateAlarmEnabled.
                container.viewModel?.enableAlarm(
                    container.findViewById<ImageView>(R.id.actionLowestPointBtn).isSelected,
                    container.findViewById<ImageView>(R.id.actionHighestPointBtn).isSelected.not(),
                    container.findViewById<ImageView>(R.id.actionCenterPointBtn).isSelected
                )
                container.statusDialog?.show()

            }
            R.id.actionLowestPointBtn -> {
                // Same order with the lowest flag inverted, through setEnableAlarm.
                container.viewModel?.setEnableAlarm(
                    container.findViewById<ImageView>(R.id.actionLowestPointBtn).isSelected.not(),
                    container.findViewById<ImageView>(R.id.actionHighestPointBtn).isSelected,
                    container.findViewById<ImageView>(R.id.actionCenterPointBtn).isSelected
                )
                container.statusDialog?.show()
            }
            R.id.actionBoxTemperatureBtn -> {
                // Box temperature is delegated to the container's callback; nothing happens if
                // none is set.
                container.actionBoxTemperatureClickListener?.invoke()
            }
            R.id.actionModeThermalBtn -> {
                container.applyThermalMode(ThermalMode.MODE_THERMAL)
            }
            R.id.actionModeFuseBtn -> {
                container.applyThermalMode(ThermalMode.MODE_FUSE)
            }
            R.id.actionModePipBtn -> {
                container.applyThermalMode(ThermalMode.MODE_PIP)
            }
            R.id.actionModeVisibleLightBtn -> {
                container.applyThermalMode(ThermalMode.MODE_VISIBLE_LIGHT)
            }
            R.id.actionEmissivityBtn -> {
                container.run {
                    // The emissivity dialog is built once and reused, so its content comes from
                    // the emissivity at the first click; later clicks only show it again.
                    if (firstPopup == null) {
                        firstPopup =
                            ThermalSettingDialog(this@SecondMenuClickListener.context, R.style.RoundCornerDialog).apply {
                                setDialogType(DialogTitle.Emissivity)
                                // Decimal but unsigned input, stepped by 0.01.
                                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                                setStep(0.01f)
                                // With no device the content becomes the text "null", since
                                // toString runs on the nullable result.
                                setContent(thermometryDevice?.emissivity.toString())
                                setDialogTitle(R.string.EmissivitySetting)
                                setTip(R.string.TransmissionRange0011)
                                // Cancel and confirm go to action classes that receive this
                                // listener, unlike the distance dialog's inline lambdas.
                                setLeftClickListener(SecondMenuCloseAction(this@SecondMenuClickListener))
                                setRightClickListener(EmissivityInputAction(this@SecondMenuClickListener))
                            }
                    }

                    firstPopup?.show()
                }
            }
            R.id.actionDistanceBtn -> {
                container.run {
                    // Also built once and reused, so the distance shown is the one read at first
                    // creation.
                    if (secondPopup == null) {
                        secondPopup =
                            ThermalSettingDialog(this@SecondMenuClickListener.context, R.style.RoundCornerDialog).apply {
                                setDialogType(DialogTitle.Distance)
                                // Whole, unsigned numbers only, stepped by 1.
                                setInputType(InputType.TYPE_CLASS_NUMBER)
                                setStep(1.0f)
                                setContent(thermometryDevice?.distance.toString())
                                setDialogTitle(R.string.DistanceSetting)
                                setTip(R.string.TheRangeOfDistanceIs0999Meters)
                                // Cancel only reports the action as finished; this handler does
                                // not dismiss the dialog.
                                setLeftClickListener {
                                    notifyActionFinish()
                                }
                                // Confirm parses the typed text as a Float, e.g. "12" gives 12.0f,
                                // and keeps it in pendingDistance. It then sends it to the view
                                // model, closes the popup, reports the action finished and shows
                                // the status dialog. Empty or non-numeric text makes toFloat throw
                                // NumberFormatException before any of these steps.
                                setRightClickListener { dialog ->
                                    pendingDistance =
                                        dialog.findViewById<EditText>(R.id.inputContent).text.toString().toFloat()

                                    viewModel?.updateDistance(pendingDistance)
                                    dialog.dismiss()
                                    notifyActionFinish()
                                    statusDialog?.show()
                                }
                            }
                    }
                    secondPopup?.show()
                }
            }
            R.id.actionEnviTemperatureBtn -> {
                // Nothing opens when thermometryDevice is null.
                container.thermometryDevice?.apply {
                    // environmentTemperature is treated as Celsius and shown in the current unit.
                    // A value stored in the view model's fahrenheitInputs or kelvinInputs map
                    // under that Celsius key is used first; otherwise the value is converted. A
                    // null unit shows the Celsius value unchanged.
                    val curTemperature = when (container.thermometryDevice?.thermometryUnit) {
                        ThermometryUnitType.ThermometryUnitTypeCelsius -> {
                            environmentTemperature
                        }
                        ThermometryUnitType.ThermometryUnitTypeFahrenheit -> {
                            container.viewModel?.fahrenheitInputs?.get(environmentTemperature) ?: celsiusToFahrenheit(environmentTemperature)
                        }
                        ThermometryUnitType.ThermometryUnitTypeKelvin -> {
                            container.viewModel?.kelvinInputs?.get(environmentTemperature) ?: celsiusToKelvin(environmentTemperature)
                        }
                        null -> {
                            environmentTemperature
                        }
                    }
                    val curUnit = container.thermometryDevice?.thermometryUnit
                    container.run {
                        // Unlike the other two popups, this one is rebuilt on every click, so it
                        // always shows the current temperature and unit.
                        thirdPopup =
                            ThermalSettingDialog(this@SecondMenuClickListener.context, R.style.RoundCornerDialog).apply {
                                setDialogType(DialogTitle.Temperature)
                                setUnitType(curUnit)
                                // Signed whole numbers, so below-zero values can be typed, stepped
                                // by 1.
                                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                                setStep(1.0f)
                                setContent("$curTemperature")
                                setDialogTitle(R.string.AmbientTemperatureSetting)
                                setTip(R.string.AmbientTemperatureRange9999)
                                // Cancel uses SecondMenuRefreshAction rather than the close action
                                // used by the emissivity dialog.
                                setLeftClickListener(SecondMenuRefreshAction(this@SecondMenuClickListener))
                                setRightClickListener(TemperatureInputAction(this@SecondMenuClickListener))
                            }
                        thirdPopup?.show()
                    }
                }
            }
            R.id.actionTemperatureUnitBtn -> {
                // Only switches the menu to the unit choices; no unit is sent until one of the
                // unit buttons is clicked.
                container.setSecondMenuMode(SecondMenuMode.TEMPERATURE_UNIT)
            }
            R.id.actionCelsiusBtn -> {
                val selectedView = container.findViewById<ImageView>(R.id.actionCelsiusBtn)
                val temperatureUnitContainer =
                    container.findViewById<ViewGroup>(R.id.actionTemperatureUnitContainer)
                Logger.info("SecondMenuContainer", "selectedView: $selectedView")
                // A request and the status dialog go out only when the clicked unit isn't already
                // selected; clicking the current unit just resets the selection and reports the
                // action finished.
                if (!selectedView.isSelected) {
                    container.viewModel?.updateThermometryUnit(ThermometryUnitType.ThermometryUnitTypeCelsius)
                    container.statusDialog?.show()
                }
                // Every child of the unit container is deselected, then the clicked button is
                // selected, so the selection moves before the view model answers.
                for (i in 0 until temperatureUnitContainer.childCount) {
                    val child = temperatureUnitContainer.getChildAt(i)
                    child.isSelected = false
                }
                selectedView.isSelected = true
                container.notifyActionFinish()
            }
            R.id.actionKelvinBtn -> {
                // Same steps as the Celsius branch, for Kelvin.
                val selectedView = container.findViewById<ImageView>(R.id.actionKelvinBtn)
                val temperatureUnitContainer =
                    container.findViewById<ViewGroup>(R.id.actionTemperatureUnitContainer)
                Logger.info("SecondMenuContainer", "selectedView: $selectedView")
                if (!selectedView.isSelected) {
                    container.viewModel?.updateThermometryUnit(ThermometryUnitType.ThermometryUnitTypeKelvin)
                    container.statusDialog?.show()
                }
                for (i in 0 until temperatureUnitContainer.childCount) {
                    val child = temperatureUnitContainer.getChildAt(i)
                    child.isSelected = false
                }
                selectedView.isSelected = true
                container.notifyActionFinish()
            }
            R.id.actionFahrenheitBtn -> {
                // Same steps again for Fahrenheit; the let only shadows container under the same
                // name.
                container.let { container ->
                    val selectedView = container.findViewById<ImageView>(R.id.actionFahrenheitBtn)
                    val temperatureUnitContainer =
                        container.findViewById<ViewGroup>(R.id.actionTemperatureUnitContainer)
                    Logger.info("SecondMenuContainer", "selectedView: $selectedView")
                    if (!selectedView.isSelected) {
                        container.viewModel?.updateThermometryUnit(ThermometryUnitType.ThermometryUnitTypeFahrenheit)
                        container.statusDialog?.show()
                    }
                    for (i in 0 until temperatureUnitContainer.childCount) {
                        val child = temperatureUnitContainer.getChildAt(i)
                        child.isSelected = false
                    }
                    selectedView.isSelected = true
                    container.notifyActionFinish()
                }
            }
            else -> { }
        }
    }
}
