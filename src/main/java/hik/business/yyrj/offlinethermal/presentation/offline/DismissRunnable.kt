/*
 * A Runnable that dismisses the given status dialog when run.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import app.ui.ids.StatusDialog

internal class DismissRunnable(private val dialog: StatusDialog) :
    Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
