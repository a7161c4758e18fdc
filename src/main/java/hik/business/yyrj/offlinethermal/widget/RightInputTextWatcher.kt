/*
 * Reacts to edits in the right (second) field of the region dialog. Like LeftInputTextWatcher, it
 * enables confirm only when both fields hold text, puts back the tip text for the current mode and
 * the default colours, and checks the drop-down icon again.
 */
package hik.business.yyrj.offlinethermal.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import app.thermal.offline.res.R
import at.blogc.android.views.ExpandableTextView

class RightInputTextWatcher(private val dialog: OfflineAlarmRegionDialog) : TextWatcher{
    override fun afterTextChanged(s: Editable) {
        val confirmBtn = dialog.findViewById<Button>(R.id.confirmBtn)
        // Both fields must hold text: with right "30" and left empty, confirm stays disabled.
        confirmBtn.isEnabled = s.isNotEmpty() && dialog.findViewById<EditText>(R.id.inputContentLeft).text.isNotEmpty()

        val tip = dialog.findViewById<ExpandableTextView>(R.id.dialogTip)
        // The tip is reset from rangeMode, so any message shown earlier in its place is replaced.
        tip.text = if(dialog.rangeMode) {
            dialog.context.getString(R.string.ThePartOfThePictureWithinTheSetTemperatureRangeWillBeShownInYellow)
        }else {
            dialog.context.getString(R.string.ThePartOfThePictureThatIsWarmerThanTheSetTemperatureValueShowsPurpleTheTemperatureBelowTheSetValueIsShownInGreenDisplaysBlackInTheSetTemperatureRange)
        }
        tip.setTextColor(dialog.context.resources.getColor(R.color.yyrj_ui_default_tip_color))

        val inputContentLeft = dialog.findViewById<EditText>(R.id.inputContentLeft)
        inputContentLeft.setTextColor(dialog.context.resources.getColor(R.color.yyrj_ui_default_tip_color))

        val inputContentRight = dialog.findViewById<EditText>(R.id.inputContentRight)
        inputContentRight.setTextColor(dialog.context.resources.getColor(R.color.yyrj_ui_default_tip_color))


        // The text colour follows the enabled state, so a disabled button looks grey.
        if(confirmBtn.isEnabled) {
            confirmBtn.setTextColor(dialog.context.resources.getColor(R.color.yyrj_ui_colorConfirm))
        }else {
            confirmBtn.setTextColor(dialog.context.resources.getColor(R.color.light_gray))
        }
        // The new tip text may fit on one line or overflow it, so the drop-down icon's visibility
        // is decided again.
        dialog.updateDropDownIcon()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
