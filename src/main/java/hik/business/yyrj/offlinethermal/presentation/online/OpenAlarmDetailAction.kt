/*
 * Navigates from the online page to the alarm detail page, passing the alarm's id under the key
 * "alarmId", and drops the fragment's alarm dialog reference.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.thermal.offline.module.R
import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmMessageItem

/**
 * 打开报警详情页
 *
 * */
class OpenAlarmDetailAction constructor(
    private val alarm: AlarmMessageItem,
    private val observer: AlarmResultObserver
) : () -> Unit {
    override fun invoke() {
        observer.fragment.findNavController().navigate(
            R.id.action_onlineReFragment_to_alarmMessageDetailFragment,
            Bundle().apply { putString("alarmId", alarm.alarmId) }
        )
        // Only the reference is cleared; the dialog is not closed here.
        observer.fragment.alarmDialog = null
    }
}
