/*
 * Dismisses the dialog and deletes the alarm by id in the view model. It then removes the alarm
 * from the adapter using that id and the position captured when the dialog was built.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import app.ui.ids.CommonDialog

/** 删除确认事件 */
internal class DeleteConfirmAction(
    private val deleteAction: DeleteItemAction,
    private val item: AlarmMessageItem,
    private val position: Int,
) : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.dismiss()
        deleteAction.fragment.alarmViewModel.deleteAlarm(item.alarmId)
        deleteAction.fragment.listAdapter.removeMessage(
            item.alarmId,
            position,
        )
    }
}
