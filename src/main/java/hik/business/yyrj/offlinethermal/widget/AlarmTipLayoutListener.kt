/*
 * Runs once, at the first global layout of the tip, and then removes itself. This lets
 * updateTipArrow measure the tip after it has its real width.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.ViewTreeObserver
import app.thermal.offline.res.R
import at.blogc.android.views.ExpandableTextView

class AlarmTipLayoutListener(private val dialog: AlarmValueDialog) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val tip = dialog.findViewById<ExpandableTextView>(R.id.dialogTip)
        // The listener is removed first so that later layout passes do not call updateTipArrow
        // again.
        tip.viewTreeObserver.removeOnGlobalLayoutListener(this)
        dialog.updateTipArrow()
    }

}
