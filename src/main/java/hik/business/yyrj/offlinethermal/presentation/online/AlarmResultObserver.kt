/*
 * Shows an alarm message dialog on the fragment for each incoming alarm event. The dialog is built
 * on the first alarm, with dismiss, open-detail and submit actions bound to that alarm. It is then
 * stored on the fragment, and later events show that same stored dialog again only when it is not
 * already on screen.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.Observer
import app.res.Event
import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmMessageDialog
import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmMessageItem

class AlarmResultObserver(val fragment: OnlineReFragment) :
        Observer<Event<AlarmMessageItem>> {

    override fun onChanged(t: Event<AlarmMessageItem>) {
        // A null here, as for an event whose content was already taken, skips the whole update.
        val alarmMessage = t.contentIfNotHandled
        if (alarmMessage != null) {
            // The alarm dialog is created once and reused for later alarms
            if (fragment.alarmDialog == null) {
                val context = fragment.requireContext()
                val dialog = AlarmMessageDialog(context, alarmMessage, DismissAlarmAction(this))
                dialog.setPicListener(OpenAlarmDetailAction(alarmMessage, this))
                dialog.setRegisteredListener(SubmitAlarmAction(alarmMessage, this))
                fragment.alarmDialog = dialog
            }
            val dialog = fragment.alarmDialog
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        }
    }
}
