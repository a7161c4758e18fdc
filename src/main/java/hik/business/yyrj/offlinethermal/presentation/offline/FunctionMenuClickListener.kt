/*
 * Routes clicks from the offline thermal function menu's buttons to the FunctionMenu it was built
 * with, choosing the action from the clicked view's id. Top-level buttons open their action panel.
 * Other branches pick a display mode, a temperature point, a pseudo-color palette, an alarm
 * dialog, a measurement dialog or a contrast mode, or they toggle rule buttons directly. All state
 * lives on the menu: this class keeps only the reference and reads or writes the menu's fields and
 * callbacks.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ids.ThrottledClickListener2
import app.databinding.DrawableIds
import app.databinding.ResourceIds
import app.thermal.model.CalibrationMode
import app.thermal.model.PseudoColor2
import app.thermal.model.RegionTempType
import app.thermal.model.TemperatureRuleType
import app.thermal.model.ThermalMode
import hik.business.yyrj.offlinethermal.widget.ThermalRuler

/**
 * Holds nothing but the menu reference, so one instance can serve all of that menu's buttons.
 */
class FunctionMenuClickListener internal constructor(private val menu: FunctionMenu) : ThrottledClickListener2() {
    override fun onThrottledClick(view: View) {
        // Ids not matched below are ignored. Many branches look buttons up again through
        // menu.findViewById instead of using the view argument, so those ids must resolve inside
        // the menu.
        when (view.id) {
            // The five top-level buttons share one branch: the menu receives the clicked id and
            // chooses the panel.
            ResourceIds.actionThermalModeBtn,
            ResourceIds.actionThermalPointBtn,
            ResourceIds.actionAlarmBtn,
            ResourceIds.actionPseudoBtn,
            ResourceIds.actionSettingBtn,
                -> {
                menu.showActionPanel(view.id)
            }

            // Each mode button passes its ThermalMode, the clicked view and a matching drawable
            // id. For example, the fuse button sends MODE_FUSE with selectable_offline_fuse.
            ResourceIds.actionModeThermalBtn -> {
                menu.selectThermalMode(
                    ThermalMode.MODE_THERMAL,
                    view,
                    DrawableIds.selectable_offline_thermal
                )
            }

            ResourceIds.actionModeFuseBtn -> {
                menu.selectThermalMode(
                    ThermalMode.MODE_FUSE,
                    view,
                    DrawableIds.selectable_offline_fuse
                )
            }

            ResourceIds.actionModeVisibleLightBtn -> {
                menu.selectThermalMode(
                    ThermalMode.MODE_VISIBLE_LIGHT,
                    view,
                    DrawableIds.selectable_offline_visible
                )
            }

            ResourceIds.actionModePipBtn -> {
                menu.selectThermalMode(
                    ThermalMode.MODE_PIP,
                    view,
                    DrawableIds.selectable_offline_pip
                )
            }

            // The center, highest and lowest buttons share onThermalPointClicked and differ only
            // in the RegionTempType passed.
            ResourceIds.actionCenterPointBtn -> {
                menu.onThermalPointClicked(RegionTempType.CENTER, view)
            }

            ResourceIds.actionHighestPointBtn -> {
                menu.onThermalPointClicked(RegionTempType.HIGHEST, view)
            }

            ResourceIds.actionLowestPointBtn -> {
                menu.onThermalPointClicked(RegionTempType.LOWEST, view)
            }

            // The optional addThermalPoint callback is skipped when null, but the flag is still
            // set and the clear button is still refreshed.
            ResourceIds.actionCustomPointTempBtn -> {
                menu.addThermalPoint?.invoke()
                menu.thermalRuleEnabled = true
                menu.updateClearRuleButton()
            }

            // Follows the same pattern as the custom point branch, but invokes addThermalBox and
            // sets pseudoRuleEnabled.
            ResourceIds.actionBoxTemperatureBtn -> {
                menu.addThermalBox?.invoke()
                menu.pseudoRuleEnabled = true
                menu.updateClearRuleButton()
            }

            // Resets the rule buttons: clear is disabled, box and custom point are re-enabled and
            // the three point toggles are deselected. Only then is the optional
            // clearThermalRuleListener called.
            ResourceIds.actionClearRuleBtn -> {
                menu.findViewById<TextView>(ResourceIds.actionClearRuleBtn).isEnabled = false
                menu.findViewById<TextView>(ResourceIds.actionBoxTemperatureBtn).isEnabled = true
                menu.findViewById<TextView>(ResourceIds.actionCustomPointTempBtn).isEnabled = true
                menu.findViewById<TextView>(ResourceIds.actionCenterPointBtn).isSelected = false
                menu.findViewById<TextView>(ResourceIds.actionHighestPointBtn).isSelected = false
                menu.findViewById<TextView>(ResourceIds.actionLowestPointBtn).isSelected = false
                menu.clearThermalRuleListener?.invoke()
            }

            // Each palette branch re-finds its own button by id and passes it with the matching
            // PseudoColor2; for example, the rainbow id selects PseudoColor2.Rainbow. Adding a
            // palette needs both an id branch here and an enum value.
            ResourceIds.hotWhite -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.hotWhite), PseudoColor2.HotWhite)
            }

            ResourceIds.hotBlack -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.hotBlack), PseudoColor2.HotBlack)
            }

            ResourceIds.fuse1 -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.fuse1), PseudoColor2.Fuse1)
            }

            ResourceIds.fuse2 -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.fuse2), PseudoColor2.Fuse2)
            }

            ResourceIds.rainbow -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.rainbow), PseudoColor2.Rainbow)
            }

            ResourceIds.ironRed1 -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.ironRed1), PseudoColor2.IronRed1)
            }

            ResourceIds.ironRed2 -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.ironRed2), PseudoColor2.IronRed2)
            }

            ResourceIds.puce -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.puce), PseudoColor2.Puce)
            }

            ResourceIds.color1 -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.color1), PseudoColor2.Color1)
            }

            ResourceIds.color2 -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.color2), PseudoColor2.Color2)
            }

            ResourceIds.iceFire -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.iceFire), PseudoColor2.IceFire)
            }

            ResourceIds.rain -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.rain), PseudoColor2.Rain)
            }

            ResourceIds.hotRed -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.hotRed), PseudoColor2.HotRed)
            }

            ResourceIds.hotGreen -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.hotGreen), PseudoColor2.HotGreen)
            }

            ResourceIds.deepBlue -> {
                menu.selectPseudoColor(menu.findViewById(ResourceIds.deepBlue), PseudoColor2.DeepBlue)
            }

            // Alarm buttons open the alarm dialog with the button and a rule type: HIGH, LOW,
            // RANGE or INSULATION.
            ResourceIds.actionHighTempAlarmBtn -> {
                menu.showAlarmDialog(
                    menu.findViewById(ResourceIds.actionHighTempAlarmBtn), TemperatureRuleType.HIGH
                )
            }

            ResourceIds.actionLowAlarmBtn -> {
                menu.showAlarmDialog(menu.findViewById(ResourceIds.actionLowAlarmBtn), TemperatureRuleType.LOW)
            }

            ResourceIds.actionLocationAlarmBtn -> {
                menu.showAlarmDialog(
                    menu.findViewById(ResourceIds.actionLocationAlarmBtn), TemperatureRuleType.RANGE
                )
            }

            ResourceIds.actionIsulationAlarmBtn -> {
                menu.showAlarmDialog(
                    menu.findViewById(ResourceIds.actionIsulationAlarmBtn), TemperatureRuleType.INSULATION
                )
            }

            // Each measurement dialog is given the menu's current value: uiEmissivity, uiDistance
            // or uiTemperature.
            ResourceIds.actionEmissivityBtn -> {
                menu.showEmissivityDialog(menu.uiEmissivity)
            }

            ResourceIds.actionDistanceBtn -> {
                menu.showDistanceDialog(menu.uiDistance)
            }

            ResourceIds.actionEnvironmentBtn -> {
                menu.showAmbientTemperatureDialog(menu.uiTemperature)
            }

            // Switches panels by visibility: the settings container becomes GONE, so it takes no
            // space, and the contrast container is shown.
            ResourceIds.actionContrastBtn -> {
                menu.findViewById<ConstraintLayout>(ResourceIds.actionSettingContainer).visibility = View.GONE
                menu.findViewById<FrameLayout>(ResourceIds.contrastContainer).visibility = View.VISIBLE
            }

            ResourceIds.customContrast -> {
                val view = menu.findViewById<TextView>(ResourceIds.customContrast)
                // The branch acts only when the button is not already selected, so tapping the
                // active mode again does nothing.
                if (!view.isSelected) {
                    // The ruler is set to the stored manual range before the mode changes. For
                    // example, a saved 20.0 to 35.0 reappears on the ruler when switching back to
                    // manual.
                    menu.findViewById<ThermalRuler>(ResourceIds.ruler)
                        .setFloatRange(menu.contrastManualLowTemp, menu.contrastManualHighTemp)
                    menu.setContrastMode(
                        CalibrationMode.Manual.code, menu.contrastManualLowTemp, menu.contrastManualHighTemp, needNotify = true
                    )
                }
            }

            ResourceIds.autoContrast -> {
                val view = menu.findViewById<TextView>(ResourceIds.autoContrast)
                // Auto passes only the mode code, so setContrastMode uses its default bounds; it
                // is likewise skipped when auto is already selected.
                if (!view.isSelected) {
                    menu.setContrastMode(
                        CalibrationMode.Auto.code, needNotify = true
                    )
                }
            }

            // Comments and device info are handled by the menu: invokeListener receives the
            // matching listener field.
            ResourceIds.actionCommentsBtn -> {
                menu.invokeListener(menu.commentsListener)
            }

            ResourceIds.actionDeviceInfoBtn -> {
                menu.invokeListener(menu.deviceInfoListener)
            }
        }
    }
}
