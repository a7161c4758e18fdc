/*
 * A callable with no arguments that dismisses the alarm value dialog given at construction.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import hik.business.yyrj.offlinethermal.widget.AlarmValueDialog

internal class DismissHandlerLambda(private val dialog: AlarmValueDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
