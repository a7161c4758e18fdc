/*
 * Runs updateDropDownIcon once, at the first layout of the region dialog's tip, after its width is
 * known. It then unregisters itself so later layouts skip it.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.ViewTreeObserver
import app.thermal.offline.res.R
import at.blogc.android.views.ExpandableTextView

class RegionDialogLayoutListener(private val dialog: OfflineAlarmRegionDialog) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val tip = dialog.findViewById<ExpandableTextView>(R.id.dialogTip)
        tip.viewTreeObserver.removeOnGlobalLayoutListener(this)
        dialog.updateDropDownIcon()
    }
}
