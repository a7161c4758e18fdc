/*
 * Confirm handler that dismisses the dialog, then marks every alarm read in both the view model
 * and the list adapter.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import app.ui.ids.CommonDialog

internal class DeleteAllConfirmAction(
    private val fragment: AlarmMessageFragment,
) : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.dismiss()
        fragment.alarmViewModel.markAllRead()
        fragment.listAdapter.markAllRead()
    }
}
