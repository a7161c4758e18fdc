/*
 * Confirm handler of the exit dialog: it cancels animations, dismisses the status dialog and opens
 * the main fragment, and logs any exception.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.ui.ids.CommonDialog
import app.log.Logger

class ExitConfirmAction( private val owner: BackPressCallback) :
    (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        try {
            owner.fragment.cancelAnimations()
            owner.fragment.statusDialog.dismiss()
            owner.fragment.openMainFragment()
        } catch (e: Exception) {
            Logger.debug("OnlineFragment", "navigateion$e")
        }
        // This sits outside the try, so the exit dialog closes even when navigation throws.
        dialog.dismiss()
    }
}
