/*
 * Opens the main fragment, then closes the status dialog; if navigation throws, the status dialog
 * stays open and the error is only logged.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.log.Logger

internal class NavigateMainAction(private val fragment: OnlineReFragment) : () -> Unit {
    override fun invoke() {
        try {
            fragment.navigateToMainFragment()
            fragment.statusDialog.dismiss()
        } catch (e: Exception) {
            Logger.error("OnlineFragmentRe", "navigateion$e")
        }

        return
    }
}
