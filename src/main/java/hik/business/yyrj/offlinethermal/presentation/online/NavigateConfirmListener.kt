/*
 * On confirm, calls releaseLive, closes the status dialog and opens the main fragment; if any step
 * throws, the remaining steps are skipped and the error is logged, but the confirm dialog is still
 * closed.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.ui.ids.CommonDialog
import app.log.Logger

class NavigateConfirmListener(private val fragment: OnlineReFragment) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        try {
            fragment.releaseLive()
            fragment.statusDialog.dismiss()
            fragment.navigateToMainFragment()
        } catch (e: Exception) {
            Logger.error("OnlineFragmentRe", "navigateion$e")
        }
        dialog.dismiss()

        return
    }
}
