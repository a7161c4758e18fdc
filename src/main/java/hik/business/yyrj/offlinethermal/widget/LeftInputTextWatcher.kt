/*
 * Reacts to edits in the left (first) field of the region dialog. It enables confirm only when
 * both fields hold text. It also brings back the default tip text and colours for the current mode
 * and checks the tip's width again.
 */
package hik.business.yyrj.offlinethermal.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import app.thermal.offline.res.R
import at.blogc.android.views.ExpandableTextView

class LeftInputTextWatcher(private val dialog: OfflineAlarmRegionDialog) : TextWatcher{
    override fun afterTextChanged(s: Editable) {
        val confirmBtn = dialog.findViewById<Button>(R.id.confirmBtn)
        // Both fields are needed: with left "10" and right empty, confirm stays disabled.
        confirmBtn.isEnabled = s.isNotEmpty() && dialog.findViewById<EditText>(R.id.inputContentRight).text.isNotEmpty()

        val tip = dialog.findViewById<ExpandableTextView>(R.id.dialogTip)
        // The tip is reset from rangeMode, which replaces any message shown earlier in its place.
        tip.text = if(dialog.rangeMode) {
            dialog.context.getString(R.string.ThePartOfThePictureWithinTheSetTemperatureRangeWillBeShownInYellow)
        }else {
            dialog.context.getString(R.string.ThePartOfThePictureThatIsWarmerThanTheSetTemperatureValueShowsPurpleTheTemperatureBelowTheSetValueIsShownInGreenDisplaysBlackInTheSetTemperatureRange)
        }
        // The tip and both inputs go back to the default colour, which clears any highlight left
        // from an earlier check.
        tip.setTextColor(dialog.context.resources.getColor(R.color.yyrj_ui_default_tip_color))

        val inputContentLeft = dialog.findViewById<EditText>(R.id.inputContentLeft)
        inputContentLeft.setTextColor(dialog.context.resources.getColor(R.color.yyrj_ui_default_tip_color))

        val inputContentRight = dialog.findViewById<EditText>(R.id.inputContentRight)
        inputContentRight.setTextColor(dialog.context.resources.getColor(R.color.yyrj_ui_default_tip_color))

        if(confirmBtn.isEnabled) {
            confirmBtn.setTextColor(dialog.context.resources.getColor(R.color.yyrj_ui_colorConfirm))
        }else {
            confirmBtn.setTextColor(dialog.context.resources.getColor(R.color.light_gray))
        }
        // The new tip text may be longer or shorter than one line, so whether the drop-down icon
        // shows is decided again.
        dialog.updateDropDownIcon()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
