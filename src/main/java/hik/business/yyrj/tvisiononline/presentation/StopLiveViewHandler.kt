/*
 * Stops live view in order: cancel animations, close the dialog, show the play view, and stop any
 * recording, setting playState to NotEnabled once stopped. Then live view is stopped in the view
 * model and playback in the fragment.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.resources3.ViewIds
import hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay

internal class StopLiveViewHandler(val fragment: OnlineFragment): (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        stopLiveView(unit)
    }

    private fun stopLiveView(it: Unit) {
        fragment.cancelAnimations()
        fragment.statusDialog.dismiss()
        fragment.requireView().findViewById<AugustusWindowDisplay>(ViewIds.liveViewWindow).showPlayView()
        if (fragment.isRecording)
            fragment.stopForReason(PresentationEvent.OnFragmentPauseInvoke) { fragment.viewModel.playState.set(RecordState.NotEnabled) }
        fragment.viewModel.stopLiveView()
        fragment.stopLivePlayback()
    }


}
