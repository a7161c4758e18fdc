/*
 * Hosts the offline image-review bottom menu. It has a row of top-level buttons in
 * centerActionParent, each of which toggles one sub-panel, and dialogs for ambient temperature,
 * emissivity, distance and alarm thresholds. Clicks from the buttons are routed through one shared
 * clickHandler. User choices leave the view through the nullable function-typed listener
 * properties. Methods taking needNotify let the host restore palette, mode or contrast state
 * without firing those listeners again. The alarm fields are written by the host so the threshold
 * dialogs can be pre-filled from them.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ColorIds
import app.databinding.DrawableIds
import app.databinding.LayoutIds
import app.databinding.ResourceIds
import app.resources3.StringResources
import app.databinding.StyleIds
import app.thermal.model.AlarmRuleType
import app.thermal.model.CalibrationMode
import app.thermal.model.PseudoColor2
import app.thermal.model.RegionTempType
import app.thermal.model.TemperatureRuleType
import app.thermal.model.ThermalMode
import app.thermal.model.ThermometryUnitType
import hik.business.yyrj.offlinethermal.widget.AlarmValueDialog
import hik.business.yyrj.offlinethermal.widget.DialogTitle
import hik.business.yyrj.offlinethermal.widget.OfflineAlarmRegionDialog
import hik.business.yyrj.offlinethermal.widget.ThermalRuler
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

class FunctionMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only by updateClearRuleButton: the clear-rule button is enabled while either flag is
     * true and disabled when both are false.
     */
    internal var thermalRuleEnabled = false
    internal var pseudoRuleEnabled = false

    /**
     * One handler instance serves every bound button. Property initializers declared above the
     * init block run before it, so this exists by the time bindClickListeners uses it.
     */
    private val clickHandler = FunctionMenuClickListener(this)

    /**
     * Outgoing callbacks set by the host. Each is invoked with ?., so leaving one unset turns the
     * matching action into a no-op instead of a crash.
     */
    var thermalModeListener: ((ThermalMode) -> Unit)? = null
    /**
     * Receives the point view's tag id, the point type and the view's selection state after
     * toggling, as produced by onThermalPointClicked.
     */
    var thermalPointListener: ((Int, RegionTempType, Boolean) -> Unit)? = null
    var thermalPseudoColorListener: ((PseudoColor2) -> Unit)? = null
    var thermalAlarmAreaListener: ((AlarmRuleType, Float, Float) -> Unit)? = null
    var emissivityListener: ((Float) -> Unit)? = null
    var launchTemperatureListener: (() -> Unit)? = null
    var distanceListener: ((Float) -> Unit)? = null
    var environmentListener: ((Int) -> Unit)? = null
    var commentsListener: (() -> Unit)? = null
    var autoContrastListener: (() -> Unit)? = null
    var contrastListener: ((Float, Float) -> Unit)? = null
    var deviceInfoListener: (() -> Unit)? = null
    var addThermalBox: (() -> Unit)? = null
    var addThermalPoint: (() -> Unit)? = null
    var clearThermalRuleListener: (() -> Unit)? = null

    /**
     * Start values are 0.1, 10 and 40. The dialog methods below take their initial text from their
     * arguments, not from these fields.
     */
    var uiEmissivity = 0.1f
    var uiDistance = 10f
    var uiTemperature = 40

    var thermalMode = ThermalMode.MODE_THERMAL
    /**
     * Holds an AlarmRuleType code. showAlarmDialog pre-fills alarmHighTemp and alramLowTemp only
     * when this code matches the rule type of the dialog being opened; otherwise the fields start
     * as empty strings.
     */
    var alarmType = 0
    var alarmHighTemp = 0f
    var alramLowTemp = 0f

    var contrastManualLowTemp = 0f
    var contrastManualHighTemp = 0f
    internal var settingDialog: ThermalSettingDialog? = null

    init {
        // inflate with a non-null root attaches the layout to this view and returns that root, so
        // the black background is set on the menu itself.
        LayoutInflater.from(context)
            .inflate(LayoutIds.offline_function_menu_layout, this)
            .setBackgroundResource(ColorIds.black)
        orientation = VERTICAL
        // Must run after inflation, because it looks up the inflated children by id.
        bindClickListeners()
        // The same format string is filled with 1 and then with 2 to label the two custom
        // palettes.
        findViewById<TextView>(ResourceIds.color1Text).text =
            String.format(context.getString(StringResources.Colord), 1)
        findViewById<TextView>(ResourceIds.color2Text).text =
            String.format(context.getString(StringResources.Colord), 2)
    }

    /**
     * Hides every direct child except the button row, then toggles the requested button's panel.
     * Because all panels were just hidden, at most one is visible afterwards. Pressing the same
     * button twice closes it: the first call selects it and shows its container, and the second
     * deselects it and leaves the container GONE. An id that matches no branch only hides the
     * panels.
     */
    internal fun showActionPanel(buttonId: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The button row itself stays visible so the buttons remain reachable while panels are
            // hidden.
            if (child.id != ResourceIds.centerActionParent) {
                child.visibility = GONE
            }
        }
        if (buttonId == ResourceIds.actionThermalModeBtn) {
            toggleSelection(
                findViewById(ResourceIds.actionThermalModeBtn),
                findViewById(ResourceIds.actionImagingContainer)
            )
        } else if (buttonId == ResourceIds.actionThermalPointBtn) {
            toggleSelection(
                findViewById(ResourceIds.actionThermalPointBtn),
                findViewById(ResourceIds.actionTemperatureRuleContainer)
            )
        } else if (buttonId == ResourceIds.actionPseudoBtn) {
            toggleSelection(
                findViewById(ResourceIds.actionPseudoBtn),
                findViewById(ResourceIds.pseudoModeContainer)
            )
        } else if (buttonId == ResourceIds.actionAlarmBtn) {
            toggleSelection(
                findViewById(ResourceIds.actionAlarmBtn),
                findViewById(ResourceIds.actionTempAlarmContainer)
            )
        } else if (buttonId == ResourceIds.actionSettingBtn) {
            toggleSelection(
                findViewById(ResourceIds.actionSettingBtn),
                findViewById(ResourceIds.actionSettingContainer)
            )
        }
    }

    /**
     * Clears the selection on every other button in the row, then flips the chosen one. The panel
     * follows the new state: VISIBLE when selected, GONE otherwise. The sibling check compares
     * ids, so selectedView must be a child of centerActionParent for the flip to be the only
     * remaining selection.
     */
    private fun toggleSelection(selectedView: View, panelView: View) {
        val parent = findViewById<LinearLayout>(ResourceIds.centerActionParent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.id != selectedView.id) {
                child.isSelected = false
            }
        }
        selectedView.isSelected = !selectedView.isSelected
        panelView.visibility = if (!selectedView.isSelected) GONE else VISIBLE
    }

    /**
     * Attaches the shared clickHandler to every direct child of each panel and of the button row.
     * Views added to these containers in the layout are therefore handled without code changes
     * here. The ruler gets two separate listener objects, one for value changes and one for
     * dragging.
     */
    private fun bindClickListeners() {
        val actionImagingContainer = findViewById<LinearLayout>(ResourceIds.actionImagingContainer)
        for (i in 0 until actionImagingContainer.childCount) {
            actionImagingContainer.getChildAt(i).setOnClickListener(clickHandler)
        }
        val actionTemperatureRuleContainer = findViewById<ConstraintLayout>(ResourceIds.actionTemperatureRuleContainer)
        for (i in 0 until actionTemperatureRuleContainer.childCount) {
            actionTemperatureRuleContainer.getChildAt(i).setOnClickListener(clickHandler)
        }
        // Each palette entry is a ViewGroup wrapping its image at index 0. The entry is forced
        // VISIBLE and the click goes on the inner view, not the wrapper; selectPseudoColor relies
        // on the same structure. A child that is not a ViewGroup makes the cast throw
        // ClassCastException.
        val pseudoActionParent = findViewById<LinearLayout>(ResourceIds.pseudoActionParent)
        for (i in 0 until pseudoActionParent.childCount) {
            pseudoActionParent.getChildAt(i).visibility = VISIBLE
            val zoomImageView = (pseudoActionParent.getChildAt(i) as ViewGroup).getChildAt(0)
            zoomImageView.setOnClickListener(clickHandler)
        }
        val actionTempAlarmContainer = findViewById<LinearLayout>(ResourceIds.actionTempAlarmContainer)
        for (i in 0 until actionTempAlarmContainer.childCount) {
            actionTempAlarmContainer.getChildAt(i).setOnClickListener(clickHandler)
        }
        val actionSettingContainer = findViewById<ConstraintLayout>(ResourceIds.actionSettingContainer)
        for (i in 0 until actionSettingContainer.childCount) {
            actionSettingContainer.getChildAt(i).setOnClickListener(clickHandler)
        }
        val centerActionParent = findViewById<LinearLayout>(ResourceIds.centerActionParent)
        for (i in 0 until centerActionParent.childCount) {
            centerActionParent.getChildAt(i).setOnClickListener(clickHandler)
        }
        findViewById<TextView>(ResourceIds.customContrast).setOnClickListener(clickHandler)
        findViewById<TextView>(ResourceIds.autoContrast).setOnClickListener(clickHandler)
        findViewById<ThermalRuler>(ResourceIds.ruler).onValueChangeListener = ContrastRangeListener(this)
        findViewById<ThermalRuler>(ResourceIds.ruler).onValueDraggingListener = ContrastRangeForwarder(this)
    }

    /**
     * Returns the menu to its closed state: no button selected and every panel hidden, including
     * the contrast container. Unlike showActionPanel, it hides only the listed containers, not
     * every direct child.
     */
    fun resetPanels() {
        val centerActionParent = findViewById<LinearLayout>(ResourceIds.centerActionParent)
        for (i in 0 until centerActionParent.childCount) {
            centerActionParent.getChildAt(i).isSelected = false
        }
        findViewById<LinearLayout>(ResourceIds.actionImagingContainer).visibility = GONE
        findViewById<ConstraintLayout>(ResourceIds.actionTemperatureRuleContainer).visibility = GONE
        findViewById<View>(ResourceIds.pseudoModeContainer).visibility = GONE
        findViewById<LinearLayout>(ResourceIds.actionTempAlarmContainer).visibility = GONE
        findViewById<ConstraintLayout>(ResourceIds.actionSettingContainer).visibility = GONE
        findViewById<FrameLayout>(ResourceIds.contrastContainer).visibility = GONE
    }

    /**
     * Maps a palette code coming from outside to its view and selects it with needNotify false.
     * Restoring a saved palette therefore updates the UI without calling
     * thermalPseudoColorListener back. A code matching none of the fifteen cases changes nothing.
     */
    fun selectColorPalette(colorId: Int) {
        if (colorId == PseudoColor2.HotWhite.code) {
            selectPseudoColor(findViewById(ResourceIds.hotWhite), PseudoColor2.HotWhite, needNotify = false)
        } else if (colorId == PseudoColor2.HotBlack.code) {
            selectPseudoColor(findViewById(ResourceIds.hotBlack), PseudoColor2.HotBlack, needNotify = false)
        } else if (colorId == PseudoColor2.Fuse1.code) {
            selectPseudoColor(findViewById(ResourceIds.fuse1), PseudoColor2.Fuse1, needNotify = false)
        } else if (colorId == PseudoColor2.Rainbow.code) {
            selectPseudoColor(findViewById(ResourceIds.rainbow), PseudoColor2.Rainbow, needNotify = false)
        } else if (colorId == PseudoColor2.Fuse2.code) {
            selectPseudoColor(findViewById(ResourceIds.fuse2), PseudoColor2.Fuse2, needNotify = false)
        } else if (colorId == PseudoColor2.IronRed1.code) {
            selectPseudoColor(findViewById(ResourceIds.ironRed1), PseudoColor2.IronRed1, needNotify = false)
        } else if (colorId == PseudoColor2.IronRed2.code) {
            selectPseudoColor(findViewById(ResourceIds.ironRed2), PseudoColor2.IronRed2, needNotify = false)
        } else if (colorId == PseudoColor2.Puce.code) {
            selectPseudoColor(findViewById(ResourceIds.puce), PseudoColor2.Puce, needNotify = false)
        } else if (colorId == PseudoColor2.Color1.code) {
            selectPseudoColor(findViewById(ResourceIds.color1), PseudoColor2.Color1, needNotify = false)
        } else if (colorId == PseudoColor2.Color2.code) {
            selectPseudoColor(findViewById(ResourceIds.color2), PseudoColor2.Color2, needNotify = false)
        } else if (colorId == PseudoColor2.IceFire.code) {
            selectPseudoColor(findViewById(ResourceIds.iceFire), PseudoColor2.IceFire, needNotify = false)
        } else if (colorId == PseudoColor2.Rain.code) {
            selectPseudoColor(findViewById(ResourceIds.rain), PseudoColor2.Rain, needNotify = false)
        } else if (colorId == PseudoColor2.HotRed.code) {
            selectPseudoColor(findViewById(ResourceIds.hotRed), PseudoColor2.HotRed, needNotify = false)
        } else if (colorId == PseudoColor2.HotGreen.code) {
            selectPseudoColor(findViewById(ResourceIds.hotGreen), PseudoColor2.HotGreen, needNotify = false)
        } else if (colorId == PseudoColor2.DeepBlue.code) {
            selectPseudoColor(findViewById(ResourceIds.deepBlue), PseudoColor2.DeepBlue, needNotify = false)
        }
    }

    /**
     * Fires the listener only on a real change. The selected check runs before the selection is
     * updated, so tapping the already-active mode, or calling with needNotify false, stays silent.
     * It then selects the view exclusively within the imaging panel and shows the mode's drawable
     * on the top-level button.
     */
    internal fun selectThermalMode(mode: ThermalMode, view: View, drawable: Int, needNotify: Boolean = true) {
        if (!view.isSelected && needNotify) {
            thermalModeListener?.invoke(mode)
        }
        val parent = findViewById<LinearLayout>(ResourceIds.actionImagingContainer)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            child.isSelected = false
        }
        // Set after the loop, which also cleared this view, so the chosen view ends up as the only
        // selected one.
        view.isSelected = true
        findViewById<ImageView>(ResourceIds.actionThermalModeBtn).setImageResource(drawable)
        // Visible light disables the palette, alarm and contrast buttons and swaps the contrast
        // icon to its disabled drawable. Every other mode re-enables all three and restores the
        // normal icon.
        if (mode == ThermalMode.MODE_VISIBLE_LIGHT) {
            findViewById<ImageView>(ResourceIds.actionPseudoBtn).isEnabled = false
            findViewById<ImageView>(ResourceIds.actionAlarmBtn).isEnabled = false
            findViewById<TextView>(ResourceIds.actionContrastBtn).isEnabled = false
            findViewById<TextView>(ResourceIds.actionContrastBtn).setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                context.getDrawable(DrawableIds.offline_contrast_ratio_dis),
                null,
                null)
        } else {
            findViewById<ImageView>(ResourceIds.actionPseudoBtn).isEnabled = true
            findViewById<ImageView>(ResourceIds.actionAlarmBtn).isEnabled = true
            findViewById<TextView>(ResourceIds.actionContrastBtn).isEnabled = true
            findViewById<TextView>(ResourceIds.actionContrastBtn).setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                context.getDrawable(DrawableIds.offline_contrast_ratio_nor),
                null,
                null)
        }
    }

    /**
     * Restores a mode from its code without notifying the host. Codes that match no mode are
     * ignored.
     */
    fun selectThermalModeById(modeId: Int) {
        if (modeId == ThermalMode.MODE_THERMAL.code) {
            selectThermalMode(ThermalMode.MODE_THERMAL, findViewById(ResourceIds.actionModeThermalBtn), DrawableIds.selectable_offline_thermal, needNotify = false)
        } else if (modeId == ThermalMode.MODE_VISIBLE_LIGHT.code) {
            selectThermalMode(ThermalMode.MODE_VISIBLE_LIGHT, findViewById(ResourceIds.actionModeVisibleLightBtn), DrawableIds.selectable_offline_visible, needNotify = false)
        } else if (modeId == ThermalMode.MODE_FUSE.code) {
            selectThermalMode(ThermalMode.MODE_FUSE, findViewById(ResourceIds.actionModeFuseBtn), DrawableIds.selectable_offline_fuse, needNotify = false)
        } else if (modeId == ThermalMode.MODE_PIP.code) {
            selectThermalMode(ThermalMode.MODE_PIP, findViewById(ResourceIds.actionModePipBtn), DrawableIds.selectable_offline_pip, needNotify = false)
        }
    }

    /**
     * Auto shows the auto tab and fires autoContrastListener when needNotify is true. Manual shows
     * the manual tab and either notifies contrastListener with the bounds or, when silent, writes
     * them to the ruler directly. Any other code does nothing. Labels are written after the tab
     * visibility changes, because updateTempLabels picks the auto or manual labels from tabAuto's
     * visibility.
     */
    fun setContrastMode(
        contrastMode: Int, minTemp: Float = 0f, maxTemp: Float = 0f, needNotify: Boolean = true
    ) {
        if (contrastMode == CalibrationMode.Auto.code) {
            findViewById<FrameLayout>(ResourceIds.tabAuto).visibility = VISIBLE
            findViewById<LinearLayout>(ResourceIds.tabManual).visibility = GONE
            findViewById<TextView>(ResourceIds.customContrast).isSelected = false
            findViewById<TextView>(ResourceIds.autoContrast).isSelected = true
            updateTempLabels(minTemp, maxTemp)
            if (needNotify) {
                autoContrastListener?.invoke()
            }
        } else if (contrastMode == CalibrationMode.Manual.code) {
            findViewById<FrameLayout>(ResourceIds.tabAuto).visibility = GONE
            findViewById<LinearLayout>(ResourceIds.tabManual).visibility = VISIBLE
            findViewById<TextView>(ResourceIds.customContrast).isSelected = true
            findViewById<TextView>(ResourceIds.autoContrast).isSelected = false
            if (needNotify) {
                contrastListener?.invoke(minTemp, maxTemp)
            } else {
                // Only the silent path sets the ruler range; the notifying path leaves the ruler
                // unchanged here.
                findViewById<ThermalRuler>(ResourceIds.ruler).setFloatRange(minTemp, maxTemp)
            }
            updateTempLabels(minTemp, maxTemp)
        }
    }

    /**
     * Passes the pair to the ruler's integer range as first, then second, for example (-20, 150)
     * gives setNumberRange(-20, 150).
     */
    fun setManualContrastRange(pair: Pair<Int, Int>) {
        findViewById<ThermalRuler>(ResourceIds.ruler).setNumberRange(pair.first, pair.second)
    }

    /**
     * Chooses between the two notes icons and places the chosen one as the top compound drawable,
     * clearing the other three sides.
     */
    fun setCommentIconStatus(hasComment: Boolean) {
        val drawable = context.getDrawable(if (hasComment) DrawableIds.offline_notes_nor else DrawableIds.offline_no_notes_nor)
        findViewById<TextView>(ResourceIds.actionCommentsBtn).setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
    }

    fun updateClearRuleButton() {
        findViewById<TextView>(ResourceIds.actionClearRuleBtn).isEnabled = thermalRuleEnabled || pseudoRuleEnabled
    }

    /**
     * Writes to whichever tab is showing, judged by tabAuto's visibility, so tab visibility must
     * be set first. Values are truncated by toInt, not rounded, and appended directly after the
     * label text: 36.9 shows as 36 and -0.7 as 0.
     */
    fun updateTempLabels(minTemp: Float, maxTemp: Float) {
        if (findViewById<FrameLayout>(ResourceIds.tabAuto).visibility == VISIBLE) {
            findViewById<TextView>(ResourceIds.autoMinTemp).text = context.getString(StringResources.MinimumM54PUKAW) + minTemp.toInt()
            findViewById<TextView>(ResourceIds.autoMaxTemp).text = context.getString(StringResources.Top) + maxTemp.toInt()
        } else {
            findViewById<TextView>(ResourceIds.manualMinTemp).text = context.getString(StringResources.MinimumM54PUKAW) + minTemp.toInt()
            findViewById<TextView>(ResourceIds.manualMaxTemp).text = context.getString(StringResources.Top) + maxTemp.toInt()
        }
    }

    /**
     * The first click stores a fresh View.generateViewId in the tag, and later clicks reuse it.
     * The host therefore sees one stable id per point view across toggles. Any existing tag must
     * be an Int, or the cast throws.
     */
    fun onThermalPointClicked(thermalKeyPoint: RegionTempType, actionPointView: View) {
        // Each point view keeps a generated id in its tag
        val pointId = if (actionPointView.tag == null) {
            val generateViewId = View.generateViewId()
            actionPointView.tag = generateViewId
            generateViewId
        } else {
            actionPointView.tag as Int
        }
        // Toggled before notifying, so the Boolean passed is the new state: true on the first
        // click, false on the second.
        actionPointView.isSelected = !actionPointView.isSelected
        thermalPointListener?.invoke(pointId, thermalKeyPoint, actionPointView.isSelected)
    }

    /**
     * Follows the same pattern as selectThermalMode. It notifies only if the view was not already
     * selected and needNotify is true, then clears the image inside every wrapped palette entry,
     * selects this one and updates both indicators.
     */
    internal fun selectPseudoColor(selectedView: View, pseudoColor: PseudoColor2, needNotify: Boolean = true) {
        if (!selectedView.isSelected && needNotify) {
            thermalPseudoColorListener?.invoke(pseudoColor)
        }
        val parent = findViewById<LinearLayout>(ResourceIds.pseudoActionParent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val imageView = (child as ViewGroup).getChildAt(0)
            imageView.isSelected = false
        }
        selectedView.isSelected = true
        updatePseudoIndicator(pseudoColor)
    }

    /**
     * The when is an expression with no else branch, so it must cover every PseudoColor2 value; a
     * new palette will not compile until it gets a drawable here. The auto and manual tab
     * indicators always receive the same image.
     */
    private fun updatePseudoIndicator(pseudoColor: PseudoColor2) {
        val resId = when (pseudoColor) {
            PseudoColor2.HotWhite -> DrawableIds.line_whitehot
            PseudoColor2.HotBlack -> DrawableIds.line_blackhot
            PseudoColor2.Fuse1 -> DrawableIds.line_fusion
            PseudoColor2.Rainbow -> DrawableIds.line_rainbow
            PseudoColor2.Fuse2 -> DrawableIds.line_glowbow
            PseudoColor2.IronRed1 -> DrawableIds.line_ironbow1
            PseudoColor2.IronRed2 -> DrawableIds.line_ironbow2
            PseudoColor2.Puce -> DrawableIds.line_sepia
            PseudoColor2.Color1 -> DrawableIds.line_color1
            PseudoColor2.Color2 -> DrawableIds.line_color2
            PseudoColor2.IceFire -> DrawableIds.line_icefire
            PseudoColor2.Rain -> DrawableIds.line_rain
            PseudoColor2.HotRed -> DrawableIds.line_redhot
            PseudoColor2.HotGreen -> DrawableIds.line_greenhot
            PseudoColor2.DeepBlue -> DrawableIds.line_darkblue
        }
        findViewById<ImageView>(ResourceIds.pseudoAutoColorIndicator).setImageResource(resId)
        findViewById<ImageView>(ResourceIds.pseudoManualColorIndicator).setImageResource(resId)
    }

    /**
     * Builds a new dialog on every call and keeps no reference to it. Input is a whole number that
     * allows a minus sign, in Celsius, with a step of 1, and is pre-filled from the argument, for
     * example 40 shows as "40".
     */
    internal fun showAmbientTemperatureDialog(temperature: Int) {
        val ambientTemperatureDialog = ThermalSettingDialog(context, StyleIds.RoundCornerDialog)
        ambientTemperatureDialog.setDialogType(DialogTitle.Temperature)
        ambientTemperatureDialog.setUnitType(ThermometryUnitType.ThermometryUnitTypeCelsius)
        ambientTemperatureDialog.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER)
        ambientTemperatureDialog.setStep(1f)
        ambientTemperatureDialog.setContent(temperature.toString())
        ambientTemperatureDialog.setDialogTitle(StringResources.AmbientTemperatureSetting)
        ambientTemperatureDialog.setTip(StringResources.AmbientTemperatureSetting)
        ambientTemperatureDialog.setLeftClickListener(DismissMenuAction(this))
        ambientTemperatureDialog.setRightClickListener(TemperatureConfirmListener(this))
        ambientTemperatureDialog.setOnShowListener(ShowSettingDialogListener(ambientTemperatureDialog))
        ambientTemperatureDialog.show()
    }

    /**
     * Emissivity takes unsigned decimal input with a step of 0.01. The initial text comes from
     * Float.toString, so 0.95f appears as "0.95".
     */
    internal fun showEmissivityDialog(emissivity: Float) {
        val emissionDialog = ThermalSettingDialog(context, StyleIds.RoundCornerDialog)
        emissionDialog.setDialogType(DialogTitle.Emissivity)
        emissionDialog.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
        emissionDialog.setStep(0.01f)
        emissionDialog.setContent(emissivity.toString())
        emissionDialog.setDialogTitle(StringResources.EmissivitySetting)
        emissionDialog.setTip(StringResources.TransmissionRange0011)
        emissionDialog.setLeftClickListener(ClearMenuAction(this))
        emissionDialog.setRightClickListener(EmissivityConfirmAction(this))
        emissionDialog.setOnShowListener(InputShowListener(emissionDialog))
        emissionDialog.show()
    }

    /**
     * Distance uses decimal input with a step of 0.1 and is pre-filled the same way, for example
     * 10f shows as "10.0".
     */
    internal fun showDistanceDialog(distance: Float) {
        val distanceDialog = ThermalSettingDialog(context, StyleIds.RoundCornerDialog)
        distanceDialog.setDialogType(DialogTitle.Distance)
        distanceDialog.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)
        distanceDialog.setStep(0.1f)
        distanceDialog.setContent(distance.toString())
        distanceDialog.setDialogTitle(StringResources.DistanceSetting)
        distanceDialog.setTip(StringResources.TheRangeOfDistanceIs0999Meters)
        distanceDialog.setLeftClickListener(SettingDialogConfirmListener(this))
        distanceDialog.setRightClickListener(DistanceConfirmAction(this))
        distanceDialog.setOnShowListener(DialogShowListener2(distanceDialog))
        distanceDialog.show()
    }

    /**
     * Opens one of four threshold dialogs, and each call creates a new one. A dialog pre-fills
     * only when alarmType already holds its own rule type, so opening a different type starts with
     * empty fields. String.format uses the default locale, which may produce a comma separator.
     * The replacement turns 36,5 into 36.5, so the text always uses a dot.
     */
    internal fun showAlarmDialog(view: View, type: TemperatureRuleType) {
        when (type) {
            TemperatureRuleType.HIGH -> {
                var highAlarmTemp = ""
                if (alarmType == AlarmRuleType.OLMT_ABOVE_ALARM.code) {
                    highAlarmTemp = String.format("%.1f", alarmHighTemp)
                    if (highAlarmTemp.contains(",")) {
                        highAlarmTemp = highAlarmTemp.replace(",", ".")
                    }
                }
                // The tip joins the shared range text and the above-threshold explanation with a
                // newline; the LOW branch does the same with its below-threshold text.
                val temperatureValueDialog = AlarmValueDialog(context, StyleIds.RoundCornerDialog, highAlarmTemp)
                val aboveAlarmContent = "${temperatureValueDialog.context.getString(StringResources.SettingRange20550)}\n${temperatureValueDialog.context.getString(StringResources.ThePartOfThePictureWithATemperatureValueHigherThanTheSetValueWillShowRed)}"
                temperatureValueDialog.tipText = (aboveAlarmContent)
                temperatureValueDialog.cancelCallback = (DismissHandlerLambda(temperatureValueDialog))
                temperatureValueDialog.floatCallback = (AboveAlarmCallback(this))
                temperatureValueDialog.setOnShowListener(DialogShowListener(temperatureValueDialog))
                temperatureValueDialog.show()
            }

            TemperatureRuleType.LOW -> {
                var lowAlarmTemp = ""
                if (alarmType == AlarmRuleType.OLMT_BELOW_ALARM.code) {
                    lowAlarmTemp = String.format("%.1f", alramLowTemp)
                    if (lowAlarmTemp.contains(",")) {
                        lowAlarmTemp = lowAlarmTemp.replace(",", ".")
                    }
                }
                val lowTemperatureValueDialog = AlarmValueDialog(context, StyleIds.RoundCornerDialog, lowAlarmTemp)
                val belowAlarmContent = "${lowTemperatureValueDialog.context.getString(StringResources.SettingRange20550)}\n${lowTemperatureValueDialog.context.getString(StringResources.BelowTheTemperatureValueOnThePictureWillBeShownInBlue)}"
                lowTemperatureValueDialog.tipText = (belowAlarmContent)
                lowTemperatureValueDialog.cancelCallback = (DismissActionLambda(lowTemperatureValueDialog))
                lowTemperatureValueDialog.floatCallback = (BelowAlarmCallback(this))
                lowTemperatureValueDialog.setOnShowListener(DialogShowAltListener(lowTemperatureValueDialog))
                lowTemperatureValueDialog.show()
            }

            TemperatureRuleType.RANGE -> {
                var lowAlarmTemp = ""
                var highAlarmTemp = ""
                // Both bounds are formatted only for an existing interval rule, for example 20.04f
                // and 35.96f become "20.0" and "36.0".
                if (alarmType == AlarmRuleType.OLMT_INTERVAL_ALARM.code) {
                    lowAlarmTemp = String.format("%.1f", alramLowTemp)
                    highAlarmTemp = String.format("%.1f", alarmHighTemp)
                    if (lowAlarmTemp.contains(",")) {
                        lowAlarmTemp = lowAlarmTemp.replace(",", ".")
                    }
                    if (highAlarmTemp.contains(",")) {
                        highAlarmTemp = highAlarmTemp.replace(",", ".")
                    }
                }
                // RANGE and INSULATION both use OfflineAlarmRegionDialog. They differ in the
                // setRangeMode flag, true here, and in the callback and show-listener objects
                // attached.
                val intervalAlarmDialog = OfflineAlarmRegionDialog(context, StyleIds.RoundCornerDialog, lowAlarmTemp, highAlarmTemp)
                intervalAlarmDialog.setRangeMode(true)
                intervalAlarmDialog.onConfirm = (NoticeDismissHandlerLambda(intervalAlarmDialog))
                intervalAlarmDialog.onRangeChanged = (IntervalAlarmCallback(this))
                intervalAlarmDialog.setOnShowListener(NoticeDialogShowListener(intervalAlarmDialog))
                intervalAlarmDialog.show()
            }

            TemperatureRuleType.INSULATION -> {
                var lowAlarmTemp = ""
                var highAlarmTemp = ""
                if (alarmType == AlarmRuleType.OLMT_INSULATION_ALARM.code) {
                    lowAlarmTemp = String.format("%.1f", alramLowTemp)
                    highAlarmTemp = String.format("%.1f", alarmHighTemp)
                    if (lowAlarmTemp.contains(",")) {
                        lowAlarmTemp = lowAlarmTemp.replace(",", ".")
                    }
                    if (highAlarmTemp.contains(",")) {
                        highAlarmTemp = highAlarmTemp.replace(",", ".")
                    }
                }
                val insulationAlarmDialog = OfflineAlarmRegionDialog(context, StyleIds.RoundCornerDialog, lowAlarmTemp, highAlarmTemp)
                // Passed false, which, together with the callback objects, is the only difference
                // from the RANGE branch.
                insulationAlarmDialog.setRangeMode(false)
                insulationAlarmDialog.onConfirm = (NoticeDismissActionLambda(insulationAlarmDialog))
                insulationAlarmDialog.onRangeChanged = (InsulationAlarmCallback(this))
                insulationAlarmDialog.setOnShowListener(NoticeShowListener(insulationAlarmDialog))
                insulationAlarmDialog.show()
            }
        }
    }

    /**
     * A null-safe invoke: a null listener, or calling with no argument, does nothing.
     */
    internal fun invokeListener(listener: (() -> Unit)? = null) {
        listener?.invoke()
    }

    companion object
}
