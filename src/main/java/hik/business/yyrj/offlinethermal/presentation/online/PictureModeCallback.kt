/*
 * Keeps the view model's timerText in step with its picture mode whenever the observed object
 * reports a change.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.app.Application
import androidx.databinding.Observable
import common.thermal.device.core.R

/**
 * Holds the Application only to read strings, so the callback keeps no view context.
 */
class PictureModeCallback(
    private val viewModel: OnlineViewModel,
    private val application: Application
) : Observable.OnPropertyChangedCallback() {
    /**
     * Ignores which property changed; the timer text follows the picture mode alone.
     */
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

        // In picture mode, shows recordTimeText; in video mode, shows the start time string.
        if (viewModel.pictureMode.get()) {
            // recordTimeText is copied once; later changes to it are not followed until the next
            // callback.
            viewModel.timerText.set(viewModel.recordTimeText.get())
        } else {
            viewModel.timerText.set(application.getString(R.string.kRecordStartTime))
        }

        return
    }
}
