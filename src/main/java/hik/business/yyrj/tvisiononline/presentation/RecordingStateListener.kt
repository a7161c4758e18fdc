/*
 * Handles the record toggle. False stops recording through the fragment. True starts recording
 * unless the storage check reports too little space.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.resources3.StringResources
import app.thermal.online.res.StyleResources
import app.ui.ids.CommonDialog

internal class RecordingStateListener(private val fragment: OnlineFragment) : (Boolean) -> Unit {
    override fun invoke(isRecording: Boolean) {
        if (!isRecording) {
            fragment.stopForReason(PresentationEvent.OnStopPressed,NoOpAction)
        } else {
            // 128 is the storage threshold checked before recording starts
            if (fragment.checkStorage(128)) {
                // A true check result means too little space, so an out-of-memory dialog is shown
                // instead. Both of its buttons only dismiss it.
                CommonDialog(fragment.requireContext(), StyleResources.RoundCornerDialog).apply {
                    setTitleRes(StringResources.OutOfMemory)
                    setContentRes(StringResources.TheCellPhoneIsOutOfMemoryUnableToCapturePictures)
                    setCancelListener(ConfirmDialogDismiss)
                    setConfirmListener(DialogDismissAction)
                    show()
                }
            } else {
                // When livePlayController is null, nothing starts and no message is shown.
                fragment.livePlayController?.startRecord()
            }
        }
    }

}
