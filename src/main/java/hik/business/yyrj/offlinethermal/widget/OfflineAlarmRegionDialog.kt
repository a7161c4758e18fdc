/*
 * A dialog that takes a two-value temperature setting. rangeMode picks range or insulation wording
 * and graphics. onCreate fills the two fields from the given strings and then wires up the
 * listeners: the watchers keep confirm enabled only while both fields hold text, and a one-shot
 * layout listener decides through updateDropDownIcon whether the long tip needs an expand control.
 * Confirm and cancel go to separate listener classes that work on this dialog's views and
 * callbacks.
 */
package hik.business.yyrj.offlinethermal.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.thermal.offline.res.R
import at.blogc.android.views.ExpandableTextView

class OfflineAlarmRegionDialog(context: Context, themeResId: Int,
                               private val leftValue: String?,
                               private val rightValue: String?,
) : Dialog(context, themeResId) {
    /**
     * Called by CancelClickListener after the dialog is dismissed.
     */
    var onConfirm: (()->Unit)? = null
    var onRangeChanged: ((left:Float, right:Float)->Unit)? = null

    /**
     * The view is looked up on each access, so it is usable only after onCreate has called
     * setContentView.
     */
    val leftInput: EditText
        get() = findViewById(R.id.inputContentLeft)

    internal var rangeMode = false
        private set

    /**
     * onCreate reads rangeMode, so this must be called before the dialog is first shown. It
     * returns this so calls can be chained.
     */
    fun setRangeMode(rangeMode: Boolean): OfflineAlarmRegionDialog {
        this.rangeMode = rangeMode
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the soft keyboard open while the dialog is shown.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        setContentView(R.layout.layout_offline_alarm_region_dialog)
        setCanceledOnTouchOutside(false)

        // rangeMode decides the icon, the title and the first tip text, and the text watchers
        // later restore the same tip for each mode.
        if (rangeMode) {
            findViewById<ImageView>(R.id.alarmTypeIndicator).setImageResource(R.drawable.img_interval)

            val title: TextView = findViewById(R.id.dialogTitle)
            title.text = context.getString(R.string.TemperatureRangeSetting)

            val tipView = findViewById<ExpandableTextView>(R.id.dialogTip)
            tipView.text = context.getString(R.string.ThePartOfThePictureWithinTheSetTemperatureRangeWillBeShownInYellow)
        } else {
            findViewById<ImageView>(R.id.alarmTypeIndicator).setImageResource(R.drawable.img_insulation)

            val title: TextView = findViewById(R.id.dialogTitle)
            title.text = context.getString(R.string.TemperatureInsulationSetting)

            val tipView = findViewById<ExpandableTextView>(R.id.dialogTip)
            tipView.text = context.getString(R.string.ThePartOfThePictureThatIsWarmerThanTheSetTemperatureValueShowsPurpleTheTemperatureBelowTheSetValueIsShownInGreenDisplaysBlackInTheSetTemperatureRange)

        }

        (findViewById<ExpandableTextView>(R.id.dialogTip)).viewTreeObserver.addOnGlobalLayoutListener(RegionDialogLayoutListener(this))
        (findViewById<ImageButton>(R.id.dropDownIcon)).setOnClickListener(DropDownClickListener(this))
        (findViewById<EditText>(R.id.inputContentLeft)).setText(leftValue)
        (findViewById<EditText>(R.id.inputContentRight)).setText(rightValue)

        // Puts the cursor at the end of each prefilled value.
        leftValue?.let { findViewById<EditText>(R.id.inputContentLeft).setSelection(it.length) }
        rightValue?.let { findViewById<EditText>(R.id.inputContentRight).setSelection(it.length) }


        (findViewById<Button>(R.id.cancelBtn)).setOnClickListener(CancelClickListener(this))
        (findViewById<EditText>(R.id.inputContentLeft)).addTextChangedListener(LeftInputTextWatcher(this))
        (findViewById<EditText>(R.id.inputContentRight)).addTextChangedListener(RightInputTextWatcher(this))
        (findViewById<Button>(R.id.confirmBtn)).setOnClickListener(ConfirmClickListener2(this))
    }

    // Shows the drop-down icon only when the tip text does not fit on one line
    fun updateDropDownIcon() {
        val tip: ExpandableTextView = findViewById(R.id.dialogTip)
        val width = tip.width

        val paint: TextPaint = tip.paint
        // measureText gives the width of the whole text on one line: a 300px text in a 250px-wide
        // tip shows the icon, and a 200px one hides it.
        if (paint.measureText(tip.text.toString()) > width) {
            findViewById<ImageButton>(R.id.dropDownIcon).visibility = View.VISIBLE
        } else {
            findViewById<ImageButton>(R.id.dropDownIcon).visibility = View.GONE
        }
    }

    companion object
}
