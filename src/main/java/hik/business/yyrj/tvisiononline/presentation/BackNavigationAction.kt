/*
 * Passed by BackPressCallback to confirmJumpFor while recording: it opens the main fragment, then
 * dismisses the status dialog. Any exception is only logged.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.log.Logger

internal class BackNavigationAction(
    private val owner: BackPressCallback
) : () -> Unit {
    override fun invoke() {
        try {
            owner.fragment.openMainFragment()
            owner.fragment.statusDialog.dismiss()
        } catch (e: Exception) {
            Logger.debug("OnlineFragment", "navigateion$e")

        }
    }
}
