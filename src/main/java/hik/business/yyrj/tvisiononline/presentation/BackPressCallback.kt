/*
 * Handles the system back press for OnlineFragment. It first closes both popups and hides the
 * panel, then branches on the recording flag.
 */
package hik.business.yyrj.tvisiononline.presentation

import androidx.activity.OnBackPressedCallback
import app.resources3.StringResources
import app.thermal.online.res.StyleResources
import app.ui.ids.CommonDialog

class BackPressCallback( internal val fragment: OnlineFragment,enabled: Boolean) :
    OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        fragment.sliderPopup?.dismiss()

        fragment.scalePopup?.dismiss()
        fragment.viewModel.hidePanel()
        // When not recording, a confirm-exit dialog is shown. Cancel only dismisses it, and
        // confirm runs ExitConfirmAction, which leaves the screen.
        if (!fragment.isRecording) {
            CommonDialog(fragment.requireContext(), StyleResources.RoundCornerDialog).let {
                it.setTitleRes(StringResources.Prompt)
                it.setContentRes(StringResources.ConfirmExit)
                it.setCancelListener(ConfirmDialogDismiss)
                it.setConfirmListener(ExitConfirmAction(this))
                it.show()
            }

        } else {
            // When recording, the fragment decides through confirmJumpFor and is handed
            // BackNavigationAction as the follow-up.
            fragment.confirmJumpFor(PresentationEvent.OnBackPressed, BackNavigationAction(this))
        }
    }
}
