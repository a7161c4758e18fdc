/*
 * Confirm handler for a CommonDialog. It dismisses the dialog, deletes all alarms through the view
 * model, then empties both the view model's message list and the list adapter. With no messages
 * left, it hides the floating date bar and the time dash line.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.view.View
import android.widget.LinearLayout
import app.ui.ids.CommonDialog
import app.thermal.offline.core.R

internal class ClearAllConfirmAction(private val fragment: AlarmMessageFragment) :
    (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.dismiss()
        fragment.alarmViewModel.deleteAllAlarms()
        fragment.alarmViewModel.messageList.clear()
        fragment.listAdapter.clear()
        if (fragment.alarmViewModel.messageList.isEmpty()) {
            fragment.requireView().findViewById<LinearLayout>(
                R.id.suspensionBar,
            ).visibility = View.GONE
            fragment.requireView().findViewById<View>(R.id.timeDashLine).visibility =
                View.GONE
        }
    }
}
