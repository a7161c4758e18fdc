/*
 * Drop-down click handler for the alarm dialog. It flips the arrow button's selected flag, then
 * expands or collapses the tip text depending on its current state. The two are toggled
 * separately, so they match only if they started in step.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View
import android.widget.ImageButton
import app.databinding.R
import at.blogc.android.views.ExpandableTextView

internal class DropDownClickListener2(private val dialog: AlarmValueDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.findViewById<ImageButton>(R.id.dropDownIcon).isSelected =
            dialog.findViewById<ImageButton>(R.id.dropDownIcon).isSelected.not()

        if (dialog.findViewById<ExpandableTextView>(R.id.dialogTip).isExpanded) {
            dialog.findViewById<ExpandableTextView>(R.id.dialogTip).collapse()
        } else {
            dialog.findViewById<ExpandableTextView>(R.id.dialogTip).expand()
        }
    }
}
