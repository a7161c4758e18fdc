/*
 * Closes the fragment's alarm dialog, then clears the reference so later calls find nothing.
 */
package hik.business.yyrj.offlinethermal.presentation.online

/**
 * 关闭报警弹窗
 *
 * */
class DismissAlarmAction constructor(
    private val observer: AlarmResultObserver
) : () -> Unit {
    override fun invoke() {
        observer.fragment.alarmDialog?.close()
        observer.fragment.alarmDialog = null
    }
}
