/*
 * Stops recording with the OnTimeLimitArrived reason and no follow-up action. It then shows a
 * one-button dialog stating the single-recording limit.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.resources3.StringResources
import app.thermal.online.res.StyleResources
import hik.common.toast.uicommon.widget.SingleTextDialog

internal class TimeLimitArrivedAction(private val fragment: OnlineFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.stopForReason(PresentationEvent.OnTimeLimitArrived,EmptyAction)
        SingleTextDialog(fragment.requireContext(), StyleResources.RoundCornerDialog).apply {

            // This literal fills the message's format placeholder. Changing the actual limit
            // elsewhere does not update this text.
            val singleRecordMaxTime=120
            setTitleRes(StringResources.EndOfTheRecording)
            setContent(String.format(fragment.getString(StringResources.TheMaximumTimeLimitForASingleRecordingHasBeenReachedSTheVideoIsOver),singleRecordMaxTime))
            setListener(WidgetDialogDismiss)
            show()
        }
    }
}
