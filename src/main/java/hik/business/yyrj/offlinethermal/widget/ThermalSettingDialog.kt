/*
 * Shows one numeric input for emissivity, distance or ambient temperature, with minus and plus
 * buttons that step the value and a tip giving the allowed range. Builder-style setters store the
 * title, tip, content, input type, step and unit; onCreate reads them once to fill the views and
 * attach the button and text listeners. adjustValue checks the current text with isValueInRange,
 * which paints error colours on failure. It then adds or subtracts step using BigDecimal and
 * writes the result back only when it stays in range. ContentWatcher restores the normal colours
 * whenever the text changes.
 */
package hik.business.yyrj.offlinethermal.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.databinding.ColorIds
import app.databinding.LayoutIds
import app.databinding.ResourceIds
import app.resources3.StringResources
import app.thermal.model.ThermometryUnitType
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode

class ThermalSettingDialog(context: Context?, themeResId: Int) :
    Dialog(context, themeResId) {

    companion object

    /**
     * Initial text of the input. It is read only in onCreate, so setContent has to be called
     * before the dialog is first shown.
     */
    private var content: String = ""
    private var inputType: Int = InputType.TYPE_CLASS_NUMBER

    internal var leftClickListener: ((ThermalSettingDialog) -> Unit)? = null
    internal var rightClickListener: ((ThermalSettingDialog) -> Unit)? = null
    /**
     * Internal so other classes in the module can keep subscriptions here; this class neither sets
     * nor disposes them.
     */
    internal var minusDisposable: Disposable? = null
    internal var plusDisposable: Disposable? = null
    /**
     * title and tip hold strings already resolved by setDialogTitle and setTip; like content, they
     * reach the views only in onCreate.
     */
    private var title: String = ""
    private var tip: String = ""
    /**
     * Selects which ranges and stepping rules isValueInRange and adjustValue apply; the default is
     * emissivity.
     */
    private var dialogType: DialogTitle = DialogTitle.Emissivity
    /**
     * Amount added or subtracted per step. It is turned into a BigDecimal through its string form,
     * so 0.01f counts as exactly 0.01.
     */
    private var step: Float = 1f
    /**
     * Consulted only for Temperature. The tip and the stepping range treat null like Celsius, but
     * isValueInRange skips its check for null.
     */
    private var unitType: ThermometryUnitType? = ThermometryUnitType.ThermometryUnitTypeCelsius

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.layout_setting_dialog)
        // Keeps the soft keyboard showing whenever the dialog's window has input focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        findViewById<TextView>(ResourceIds.dialogTitle).text = title
        findViewById<EditText>(ResourceIds.inputContent).setText(content)
        // Puts the caret after the preset text so typing appends to it; skipped when the content
        // is empty.
        if (content.isNotEmpty()) {
            findViewById<EditText>(ResourceIds.inputContent).setSelection(
                findViewById<EditText>(ResourceIds.inputContent).text.length
            )
        }
        updateTip()
        findViewById<EditText>(ResourceIds.inputContent).inputType = inputType

        // A single tap on minus steps down once through adjustValue(false); long-press and touch
        // handling are attached separately below.
        findViewById<ImageButton>(ResourceIds.minus).setOnClickListener(
            MinusClickListener(
                this
            )
        )
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false)
        findViewById<ImageButton>(ResourceIds.minus).setOnLongClickListener(
            MinusRepeatStarter(this)
        )
        findViewById<ImageButton>(ResourceIds.minus).setOnTouchListener(
            PlusTouchListener(this)
        )
        findViewById<ImageView>(ResourceIds.plus).setOnTouchListener(
            MinusTouchListener(this)
        )
        findViewById<ImageView>(ResourceIds.plus)
            .setOnClickListener(
                PlusClickListener(this)
            )
        findViewById<ImageView>(ResourceIds.plus).setOnLongClickListener(
            PlusLongClickListener(this)
        )

        // The cancel button is wired to CancelSettingClickListener and confirm to
        // InputConfirmClickListener.
        findViewById<Button>(ResourceIds.cancelBtn).setOnClickListener(
            CancelSettingClickListener(
                this
            )
        )
        findViewById<Button>(ResourceIds.confirmBtn).setOnClickListener(
            InputConfirmClickListener(
                this
            )
        )

        // Any edit clears the red error state left by showErrorColors.
        findViewById<EditText>(ResourceIds.inputContent).addTextChangedListener(
            ContentWatcher(
                findViewById<EditText>(
                    ResourceIds.inputContent
                )
            )
        )
    }

    /**
     * Only afterTextChanged does anything. It sets the tip and the input back to the default tip
     * colour and the confirm text back to the confirm colour, undoing showErrorColors.
     */
    inner class ContentWatcher(private val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            findViewById<TextView>(ResourceIds.dialogTip).apply {
                setTextColor(context.resources.getColor(ColorIds.yyrj_ui_default_tip_color))
            }
            findViewById<EditText>(ResourceIds.inputContent).setTextColor(
                context.resources.getColor(
                    ColorIds.yyrj_ui_default_tip_color
                )
            )
            findViewById<Button>(ResourceIds.confirmBtn).setTextColor(
                context.resources.getColor(
                    ColorIds.yyrj_ui_colorConfirm
                )
            )
        }
    }

    /**
     * Each setter returns the dialog, so calls can be chained before show().
     */
    fun setContent(content: String): ThermalSettingDialog {
        this.content = content
        return this
    }

    fun setInputType(inputType: Int): ThermalSettingDialog {
        this.inputType = inputType
        return this
    }

    fun setDialogType(dialogType: DialogTitle): ThermalSettingDialog {
        this.dialogType = dialogType
        return this
    }

    fun setStep(step: Float): ThermalSettingDialog {
        this.step = step
        return this
    }

    fun setUnitType(unitType: ThermometryUnitType?): ThermalSettingDialog {
        this.unitType = unitType
        return this
    }

    /**
     * Resolves the string resource immediately through the dialog's context; the text is copied
     * into the title view in onCreate.
     */
    fun setDialogTitle(title: Int): ThermalSettingDialog {
        this.title = context.getString(title)

        return this
    }

    fun setTip(tip: Int): ThermalSettingDialog {
        this.tip = context.getString(tip)

        return this
    }

    fun setLeftClickListener(
        listener: (ThermalSettingDialog) -> Unit
    ): ThermalSettingDialog {
        this.leftClickListener = listener

        return this
    }

    /**
     * Marks an invalid value with red tip and input text and grey confirm text. The confirm button
     * stays enabled, and ContentWatcher resets these colours on the next edit.
     */
    private fun showErrorColors() {
        findViewById<TextView>(ResourceIds.dialogTip).apply {
            setTextColor(context.resources.getColor(ColorIds.alarm_red_text))
        }
        findViewById<EditText>(ResourceIds.inputContent).setTextColor(
            context.resources.getColor(
                ColorIds.alarm_red_text
            )
        )
        findViewById<Button>(ResourceIds.confirmBtn).setTextColor(
            context.resources.getColor(
                ColorIds.light_gray
            )
        )
    }

    /**
     * Returns true when value fits the range for dialogType, inclusive at both ends; on failure it
     * also paints the error colours. Null fails every checked range, for example an empty field
     * under Emissivity. For Temperature with a null unitType no check runs, so the result is true.
     */
    internal fun isValueInRange(value: Float?): Boolean {
        when (dialogType) {
            DialogTitle.Emissivity -> {
                // 校验发射率输入框变化的合理值
                if (value == null
                    || value < 0.01f
                    || value > 1.0f
                ) {
                    showErrorColors()
                    return false
                }
            }
            DialogTitle.Distance -> {
                // 校验测量距离输入框变化的合理值
                if (value == null
                    || value < 0.0f
                    || value > 999.0f
                ) {
                    showErrorColors()
                    return false
                }
            }
            DialogTitle.Temperature -> {
                when (unitType) {
                    // 温度单位为摄氏度
                    ThermometryUnitType.ThermometryUnitTypeCelsius -> {
                        // 校验环境温度输入框变化的合理值（摄氏度）
                        if (value == null
                            || value < -99.0f
                            || value > 99.0f
                        ) {
                            showErrorColors()
                            return false
                        }

                    }
                    // 温度单位为华氏度
                    ThermometryUnitType.ThermometryUnitTypeFahrenheit -> {
                        // 校验环境温度输入框变化的合理值（华氏度）
                        if (value == null
                            || value < -146.0f
                            || value > 210.0f
                        ) {
                            showErrorColors()
                            return false
                        }
                    }
                    // 温度单位为开尔文
                    ThermometryUnitType.ThermometryUnitTypeKelvin -> {
                        // 校验环境温度输入框变化的合理值（开尔文）
                        if (value == null
                            || value < 174.0f
                            || value > 372.0f
                        ) {
                            showErrorColors()
                            return false
                        }
                    }
                    null -> {}
                }
            }
        }

        return true
    }

    /**
     * Temperature gets a fixed range tip for its unit, with a null unit sharing the Celsius tip;
     * every other type shows the string from setTip.
     */
    private fun updateTip() {
        if (dialogType == DialogTitle.Temperature) {
            when (unitType) {
                null, ThermometryUnitType.ThermometryUnitTypeCelsius -> {
                    findViewById<TextView>(ResourceIds.dialogTip).apply {
                        text = context.getString(StringResources.AmbientTemperatureRange9999)
                    }
                }
                ThermometryUnitType.ThermometryUnitTypeFahrenheit -> {
                    findViewById<TextView>(ResourceIds.dialogTip).apply {
                        text = context.getString(StringResources.AmbientTemperatureRange146210)
                    }
                }
                ThermometryUnitType.ThermometryUnitTypeKelvin -> {
                    findViewById<TextView>(ResourceIds.dialogTip).apply {
                        text = context.getString(StringResources.AmbientTemperatureRange174372)
                    }
                }
            }
        } else {
            findViewById<TextView>(ResourceIds.dialogTip).apply {
                text = this@ThermalSettingDialog.tip
            }
        }
    }

    /**
     * Parses the input and the step as BigDecimal so decimal steps add exactly, then truncates to
     * two decimals toward zero: 0.95 + 0.01 gives 0.96. It throws if the text is not a number;
     * adjustValue calls it only after isValueInRange has rejected null input.
     */
    private fun computeValue(isIncrement: Boolean): Float {
        val value = BigDecimal(findViewById<EditText>(ResourceIds.inputContent).text.toString())
        val stepBD = BigDecimal(step.toString())
        return (if (isIncrement) value.add(stepBD) else value.subtract(stepBD))
            .let { result ->
                result.setScale(2,RoundingMode.DOWN).toFloat()
            }
    }

    /**
     * Steps the value once. A current value that fails its check, or a result out of range, leaves
     * the text unchanged.
     */
    internal fun adjustValue(isIncrement: Boolean) {
        val inputVal = findViewById<EditText>(ResourceIds.inputContent).text.toString().toFloatOrNull()

        // 校验输入框变化的合理值
        if (!isValueInRange(inputVal)) {
            return
        }

        // 加减按钮
        when (dialogType) {
            DialogTitle.Temperature -> {
                val inputValue = BigDecimal(findViewById<EditText>(ResourceIds.inputContent).text.toString())
                val rangeStep = BigDecimal(step.toString())
                var result = if (isIncrement)
                    inputValue.add(rangeStep) else inputValue.subtract(rangeStep)
                // toInt drops the fraction toward zero, so temperatures become whole numbers: 25.7
                // + 1 gives 26, and -3.5 - 1 gives -4.
                val intResult = result.toInt()

                // These integer bounds match isValueInRange; a null unit uses the Celsius bounds.
                val range = when (unitType) {
                    null -> -99..99
                    ThermometryUnitType.ThermometryUnitTypeCelsius ->  // 温度单位为摄氏度
                        -99..99
                    ThermometryUnitType.ThermometryUnitTypeFahrenheit ->  // 温度单位为华氏度
                        -146..210
                    ThermometryUnitType.ThermometryUnitTypeKelvin ->  // 温度单位为开尔文
                        174..372
                }

                // An out-of-range result is dropped, so at 99 in Celsius the plus button does
                // nothing.
                if (intResult !in range) {
                    return
                }

                findViewById<EditText>(ResourceIds.inputContent)
                    .setText(intResult.toString().removeSuffix("."))
                // Moves the caret to the end of the new text, as each branch does after writing.
                if (findViewById<EditText>(ResourceIds.inputContent).text.isNotEmpty()) {
                    findViewById<EditText>(ResourceIds.inputContent).setSelection(
                        findViewById<EditText>(ResourceIds.inputContent).text.length
                    )
                }
            }

            DialogTitle.Emissivity -> {
                // The result is kept only when it lies within 0.01..1.0. So 0.99 + 0.01 gives 1.0,
                // which is written as "1", while 0.01 - 0.01 gives 0.0 and is ignored.
                val result = computeValue(isIncrement)
                // 整数和小数的结果，需要通过栏位去除末尾的小数点带来的问题
                if (result in 0.01f..1.0f) {
                    findViewById<EditText>(ResourceIds.inputContent).setText(
                        "${
                            if (result == 1.0f)
                                "1" else result.toString()
                        }".removeSuffix(".")
                    )
                    if (findViewById<EditText>(ResourceIds.inputContent).text.isNotEmpty()) {
                        findViewById<EditText>(ResourceIds.inputContent).setSelection(
                            findViewById<EditText>(ResourceIds.inputContent).text.length
                        )
                    }
                }
            }

            DialogTitle.Distance -> {
                // Distance is truncated to one decimal: 12.3 + 0.1 gives 12.4, and 12.37 + 0.1
                // also gives 12.4.
                val inputValue = BigDecimal(findViewById<EditText>(ResourceIds.inputContent).text.toString())
                val rangeStep = BigDecimal(step.toString())
                val result = if (isIncrement)
                    inputValue.add(rangeStep).setScale(1,RoundingMode.DOWN).toFloat()
                else inputValue.subtract(rangeStep).setScale(1,RoundingMode.DOWN).toFloat()

                // 测量距离
                if (result !in 0.0f..
                            999.0f
                ) {
                    return
                }
                // Written from Float.toString, so a whole result such as 5 shows as "5.0".
                findViewById<EditText>(ResourceIds.inputContent).setText(result.toString().removeSuffix("."))
                if (findViewById<EditText>(ResourceIds.inputContent).text.isNotEmpty()) {
                    findViewById<EditText>(ResourceIds.inputContent).setSelection(
                        findViewById<EditText>(ResourceIds.inputContent).text.length
                    )
                }
            }
        }
    }

    /**
     * Stores the callback and, like setLeftClickListener, returns the dialog for chaining.
     */
    fun setRightClickListener(listener: (ThermalSettingDialog) -> Unit): ThermalSettingDialog {
        this.rightClickListener = listener

        return this
    }
}
