/*
 * Toggles the region dialog's tip between its expanded and collapsed state when the drop-down icon
 * is clicked.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View
import android.widget.ImageButton
import app.thermal.offline.res.R
import at.blogc.android.views.ExpandableTextView

internal class DropDownClickListener(private val dialog: OfflineAlarmRegionDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val dropDownIcon = dialog.findViewById<ImageButton>(R.id.dropDownIcon)
        // The selected state flips on each click and tracks the tip's expansion, so the icon can
        // be drawn in two states.
        dropDownIcon.isSelected = !dropDownIcon.isSelected

        val tip = dialog.findViewById<ExpandableTextView>(R.id.dialogTip)

        // Switch the tip between its expanded and collapsed state
        if (tip.isExpanded) {
            tip.collapse()
        } else {
            tip.expand()
        }
    }
}
