/*
 * Marks one alarm as read: it gets the alarm view model scoped to the observer's fragment through
 * that fragment's factory and passes the alarm id.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmMessageItem

/**
 * 提交报警
 *
 * */
class SubmitAlarmAction constructor(
    private val alarm: AlarmMessageItem,
    private val observer: AlarmResultObserver
) : () -> Unit {
    override fun invoke() {
        androidx.lifecycle.ViewModelProviders.of(observer.fragment, observer.fragment.viewModelFactory)
            .get(hik.business.yyrj.offlinethermal.presentation.alarm.AlarmViewModel2::class.java).markAlarmRead(alarm.alarmId)
    }
}
