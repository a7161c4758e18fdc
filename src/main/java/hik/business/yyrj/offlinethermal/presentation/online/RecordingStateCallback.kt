package hik.business.yyrj.offlinethermal.presentation.online

import android.app.Application
import androidx.databinding.Observable
import common.thermal.device.core.R

class RecordingStateCallback(
    private val viewModel: OnlineViewModel,
    private val application: Application
) : Observable.OnPropertyChangedCallback() {
    /**
     * Ignores which property changed; the timer text follows the recording state alone.
     */
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

        // While recording, shows the elapsed time; otherwise shows the start time string.
        if (viewModel.recordingState.get()) {
            viewModel.timerText.set(viewModel.recordTimeText.get())
        } else {
            viewModel.timerText.set(application.getString(R.string.kRecordStartTime))
        }

        return
    }
}
