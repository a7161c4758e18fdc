/*
 * Hosts the online page's second-level menu: four button rows inflated from one layout, and
 * setSecondMenuMode keeps at most one of them visible. One shared click listener, built with this
 * container, handles every row child. Internal fields carry state shared with the observers, such
 * as the status dialog, thermal mode and pending values. bindViewModel must run before
 * view-model-driven actions work, since it stores the view model and fragment and attaches one
 * observer per result stream. setActionStatusByDevice mirrors a device's unit and point flags into
 * button selection, and clearListeners drops the fragment and callbacks.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import app.ui.ids.StatusDialog
import app.log.Logger
import app.thermal.offline.module.R
import app.thermal.model.ThermalMode
import app.thermal.model.ThermometryDevice
import app.thermal.model.ThermometryUnitType
import hik.business.yyrj.offlinethermal.widget.ThermalSettingDialog

class SecondMenuContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Does a fresh findViewById on each call and returns null when no descendant has the id.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object

    /**
     * Set only by bindViewModel; while null, applyThermalMode skips the view model update.
     */
    internal var viewModel: OnlineViewModel? = null
    /**
     * Last device passed to setActionStatusByDevice; null until the first call.
     */
    internal var thermometryDevice: ThermometryDevice? = null
    /**
     * Held from bindViewModel until clearListeners; updateBoxTemperatureIcon reads its theme.
     */
    private var fragment: Fragment? = null
    var actionBoxTemperatureClickListener: (() -> Unit)? = null
    /**
     * Stays null unless setStatusDialog runs, and then both applyThermalMode and the calibration
     * observer skip the dialog.
     */
    internal var statusDialog: StatusDialog? = null
    internal var thermalMode: ThermalMode = ThermalMode.MODE_THERMAL

    internal var firstPopup: ThermalSettingDialog? = null
    internal var secondPopup: ThermalSettingDialog? = null
    internal var thirdPopup: ThermalSettingDialog? = null

    internal var pendingEmissivity: Float = 0f
    internal var pendingDistance: Float = 0f

    private var actionFinishListener: (() -> Unit)? = null
    fun setActionFinishListener(actionFinishedListener: () -> Unit) {
        this.actionFinishListener = actionFinishedListener
    }

    private var thermalModeListener: ((mode: ThermalMode) -> Unit)? = null
    fun setThermalModelFinishListener(listener: (mode: ThermalMode) -> Unit) {
        this.thermalModeListener = listener
    }

    internal var secondMenuMode: SecondMenuMode = SecondMenuMode.THERMAL_PREVIEW
    internal var pendingEnvTemperature: Int = 20

    fun getSecondMenuMode(): SecondMenuMode = secondMenuMode

    fun thermalMode(): ThermalMode = thermalMode

    /**
     * Checks Celsius, then Kelvin, then Fahrenheit and returns the first selected; with none
     * selected it falls back to Celsius.
     */
    internal fun getSelectedTermometryUnit(): ThermometryUnitType {
        val selectedView = findViewById<ImageView>(R.id.actionCelsiusBtn)
        val selectedTemperatureUnit = if (selectedView.isSelected) {
            ThermometryUnitType.ThermometryUnitTypeCelsius
        } else {
            val selectedView2 = findViewById<ImageView>(R.id.actionKelvinBtn)
            if (selectedView2.isSelected) {
                ThermometryUnitType.ThermometryUnitTypeKelvin
            } else {
                val selectedView3 = findViewById<ImageView>(R.id.actionFahrenheitBtn)
                if (selectedView3.isSelected) {
                    ThermometryUnitType.ThermometryUnitTypeFahrenheit
                } else {
                    ThermometryUnitType.ThermometryUnitTypeCelsius
                }
            }
        }
        return selectedTemperatureUnit
    }

    /**
     * The log reads the field before the assignment, so switching from thermal to fuse logs
     * MODE_THERMAL.
     */
    private fun setSelectedTermalMode(mode: ThermalMode) {
        Logger.log("SecondMenuContainer", "thermalMode $thermalMode")
        thermalMode = mode
    }

    /**
     * Declared above init because initializers and init blocks run in source order, and init hands
     * this instance to the buttons.
     */
    private val actionClickListener = SecondMenuClickListener(this, context)

    init {
        // Inflating with this as root adds the layout's views to the container, so the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.container_second_menu, this)

        // Only direct children of each row get the listener; views nested inside a child do not.
        findViewById<LinearLayout>(R.id.actionImagingContainer).apply {
            for (index in 0 until childCount) {
                getChildAt(index).setOnClickListener(actionClickListener)
            }
        }
        findViewById<LinearLayout>(R.id.actionSettingContainer).apply {
            for (index in 0 until childCount) {
                getChildAt(index).setOnClickListener(actionClickListener)
            }
        }
        findViewById<LinearLayout>(R.id.actionTemperatureUnitContainer).apply {
            for (index in 0 until childCount) {
                getChildAt(index).setOnClickListener(actionClickListener)
            }
        }
        findViewById<LinearLayout>(R.id.actionThermalRuleContainer).apply {
            for (index in 0 until childCount) {
                getChildAt(index).setOnClickListener(actionClickListener)
            }
        }
    }

    /**
     * Stores the device and only updates selection; a unit other than the three named leaves the
     * unit buttons unchanged.
     */
    fun setActionStatusByDevice(thermometryDevice: ThermometryDevice) {
        this.thermometryDevice = thermometryDevice
        // 温度单位
        when (thermometryDevice.thermometryUnit) {
            ThermometryUnitType.ThermometryUnitTypeCelsius -> {
                setTemperatureUnit(R.id.actionCelsiusBtn)
            }
            ThermometryUnitType.ThermometryUnitTypeFahrenheit -> {
                setTemperatureUnit(R.id.actionFahrenheitBtn)
            }
            ThermometryUnitType.ThermometryUnitTypeKelvin -> {
                setTemperatureUnit(R.id.actionKelvinBtn)
            }
            else -> {}
        }
        // 中心点 最高点 最低点设置
        findViewById<ImageView>(R.id.actionCenterPointBtn).isSelected =
            thermometryDevice.enableCenterTem
        findViewById<ImageView>(R.id.actionHighestPointBtn).isSelected =
            thermometryDevice.enableHighTem
        findViewById<ImageView>(R.id.actionLowestPointBtn).isSelected =
            thermometryDevice.enableLowTem
    }

    private fun setTemperatureUnit(viewId: Int) {
        val selectedView = findViewById<ImageView>(viewId)
        val actionThermalRuleContainer =
            findViewById<LinearLayout>(R.id.actionTemperatureUnitContainer)

        Logger.log("SecondMenuContainer", "selectedView: $selectedView")

        // Clears every child of the unit row first, so only the target stays selected when it
        // belongs to that row.
        actionThermalRuleContainer.forEach { thermalModeView ->
            thermalModeView.isSelected = false
        }
        selectedView.isSelected = true
    }

    fun setSecondMenuMode(secondMenuMode: SecondMenuMode) {
        this.secondMenuMode = secondMenuMode
        findViewById<LinearLayout>(R.id.actionImagingContainer).apply {
            visibility = if (secondMenuMode === SecondMenuMode.THERMAL_PREVIEW) View.VISIBLE else View.GONE
        }
        findViewById<LinearLayout>(R.id.actionSettingContainer).apply {
            visibility = if (secondMenuMode === SecondMenuMode.DEVICE_SETTING) View.VISIBLE else View.GONE
        }
        findViewById<LinearLayout>(R.id.actionTemperatureUnitContainer).apply {
            visibility = if (secondMenuMode === SecondMenuMode.TEMPERATURE_UNIT) View.VISIBLE else View.GONE
        }
        findViewById<LinearLayout>(R.id.actionThermalRuleContainer).apply {
            visibility = if (secondMenuMode === SecondMenuMode.THERMAL_RULE) View.VISIBLE else View.GONE
        }
    }

    fun setStatusDialog(statusDialog: StatusDialog) {
        this.statusDialog = statusDialog
    }

    // 视频模式单选
    fun setThermalMode(mode: ThermalMode?) {
        // A null mode is ignored: no listener call and no state change.
        if (mode == null) {
            return
        }
        // The listener fires before the field and buttons change, so thermalMode() still returns
        // the previous mode inside it.
        thermalModeListener?.invoke(mode)
        setSelectedTermalMode(mode)

        val selectedView = when (mode) {
            ThermalMode.MODE_THERMAL -> {
                findViewById<ImageView>(R.id.actionModeThermalBtn)
            }
            ThermalMode.MODE_FUSE -> {
                findViewById<ImageView>(R.id.actionModeFuseBtn)
            }
            ThermalMode.MODE_PIP -> {
                findViewById<ImageView>(R.id.actionModePipBtn)
            }
            ThermalMode.MODE_VISIBLE_LIGHT -> {
                findViewById<ImageView>(R.id.actionModeVisibleLightBtn)
            }
        }

        val actionThermalRuleContainer = findViewById<LinearLayout>(R.id.actionImagingContainer)
        Logger.log("SecondMenuContainer", "selectedView: $selectedView")

        // Same single-selection step as setTemperatureUnit, applied to the imaging row.
        actionThermalRuleContainer.forEach { thermalModeView ->
            thermalModeView.isSelected = false
        }
        selectedView.isSelected = true
    }

    // 实时框温按钮显示
    fun updateBoxTemperatureIcon(tag: Int) {
        val theme = fragment?.context?.theme
        // Tags 0 to 2 show the normal icon and 3 the disabled one; any other tag leaves the icon
        // as it is. The theme is null before binding or after clearListeners, and getDrawable
        // accepts that.
        when (tag) {
            0, 1, 2 -> {
                findViewById<ImageView>(R.id.actionBoxTemperatureBtn)
                    .setImageDrawable(
                        resources.getDrawable(
                            R.drawable.box_temperature_measure_nor,
                            theme
                        )
                    )
            }
            3 -> {
                findViewById<ImageView>(R.id.actionBoxTemperatureBtn)
                    .setImageDrawable(
                        resources.getDrawable(
                            R.drawable.box_temperature_measure_dis,
                            theme
                        )
                    )
            }
        }
    }

    /**
     * Each call creates new observers bound to the fragment's lifecycle, so binding twice leaves
     * two observers on every stream.
     */
    fun bindViewModel(viewModel: OnlineViewModel, fragment: Fragment) {
        this.fragment = fragment
        this.viewModel = viewModel
        this.viewModel?.alarmEvent?.observe(fragment, CenterPointObserver(this))
        this.viewModel?.startAlarmResult?.observe(fragment, HighestPointObserver<Boolean>(this))
        this.viewModel?.enableAlarmResult?.observe(fragment, LowestPointObserver<Boolean>(this))
        this.viewModel?.unitResult?.observe(fragment, ErrorResultObserver<Boolean>(this))
        this.viewModel?.emissivityResult?.observe(fragment, EmissivityResultObserver<Boolean>(this))
        this.viewModel?.distanceResult?.observe(fragment, DistanceResultObserver(this))
        this.viewModel?.envTempResult?.observe(fragment, EnvTemperatureResultObserver(this))
        this.viewModel?.thermalModeEvent?.observe(fragment, ThermalModeObserver(this))
        this.viewModel?.toggleEvent?.observe(fragment, CalibrationResultObserver(this))
    }

    /**
     * Unlike setThermalMode, this skips the mode listener and button selection. It records the
     * mode, asks the view model to apply it, shows the status dialog and then notifies the finish
     * listener.
     */
    internal fun applyThermalMode(mode: ThermalMode) {
        setSelectedTermalMode(mode)
        viewModel?.updateThermalMode(mode)
        statusDialog?.show()
        notifyActionFinish()
    }

    /**
     * 通知动作完成
     */
    internal fun notifyActionFinish() {
        actionFinishListener?.invoke()
    }

    /**
     * Only the fragment and both callbacks are dropped; the view model, status dialog and
     * observers from bindViewModel remain.
     */
    fun clearListeners() {
        fragment = null
        actionFinishListener = null
        thermalModeListener = null
    }
}
