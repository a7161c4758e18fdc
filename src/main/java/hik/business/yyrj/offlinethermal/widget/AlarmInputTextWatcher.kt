/*
 * Resets the single-value alarm dialog after each edit. It clears the red error state that
 * AlarmConfirmClickListener sets, puts back the dialog's normal tip text and enables confirm only
 * when the field is not empty.
 */
package hik.business.yyrj.offlinethermal.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import app.thermal.offline.res.R
import at.blogc.android.views.ExpandableTextView

class AlarmInputTextWatcher(private val dialog: AlarmValueDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val tip = dialog.findViewById<ExpandableTextView>(R.id.dialogTip)
        tip.text = dialog.tipText
        tip.setTextColor(dialog.context.resources.getColor(R.color.yyrj_uicommon_default_tip_color))

        val inputContent = dialog.findViewById<EditText>(R.id.inputContent)
        inputContent.setTextColor(dialog.context.resources.getColor(R.color.yyrj_uicommon_default_tip_color))

        val confirmBtn = dialog.findViewById<Button>(R.id.confirmBtn)
        // Any text, even text that does not parse, enables confirm, because the range check runs
        // only on click.
        confirmBtn.isEnabled = s.isNotEmpty()
        if (confirmBtn.isEnabled) {
            confirmBtn.setTextColor(dialog.context.resources.getColor(R.color.yyrj_ui_colorConfirm))
        } else {
            confirmBtn.setTextColor(dialog.context.resources.getColor(R.color.light_gray))
        }
        // The tip text may have changed length, so the arrow must be measured again.
        dialog.updateTipArrow()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
