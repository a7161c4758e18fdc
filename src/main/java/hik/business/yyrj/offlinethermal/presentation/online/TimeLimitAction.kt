/*
 * Runs when a recording reaches its time limit. It first stops the recording through prepareStop
 * with no follow-up action. It then shows a single-text dialog whose content is the limit hint
 * with its placeholder filled in. Tapping the dialog's action just dismisses it.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import app.resources3.StringResources
import app.databinding.StyleIds
import hik.common.toast.uicommon.widget.SingleTextDialog

internal class TimeLimitAction constructor(private val fragment: OnlineReFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.prepareStop(OnlineEvent.OnTimeLimitArrived, EmptyAction)
        val dialog = SingleTextDialog(fragment.requireContext(), StyleIds.RoundCornerDialog)
        dialog.setTitleRes(StringResources.EndOfTheRecording)
        val hint =
            fragment.getString(StringResources.TheMaximumTimeLimitForASingleRecordingHasBeenReachedSTheVideoIsOver)
        // The hint string must contain one format placeholder, and it is filled with the value 2.
        val content = String.format(hint, 2)
        dialog.setContent(content)
        dialog.setListener(DismissDialogAction)
        dialog.show()
    }
}
