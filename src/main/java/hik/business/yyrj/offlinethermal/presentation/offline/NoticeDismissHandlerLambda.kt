/*
 * A callable with no arguments that dismisses the alarm region dialog given at construction.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import hik.business.yyrj.offlinethermal.widget.OfflineAlarmRegionDialog

internal class NoticeDismissHandlerLambda(private val dialog: OfflineAlarmRegionDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
