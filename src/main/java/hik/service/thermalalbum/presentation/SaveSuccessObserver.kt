/*
 * When a save event's take() yields true, turns on the list view model's progress indicator and
 * asks it to add files from the shared base path. A false or null result does nothing.
 */
package hik.service.thermalalbum.presentation

import androidx.lifecycle.Observer
import app.capture.file.LocalFileUtils
import hik.service.yyrj.thermalalbum.util.BooleanEvent

internal class SaveSuccessObserver(val fragment: ImageManagerFragment) : Observer<BooleanEvent<Boolean>> {

    override fun onChanged(t: BooleanEvent<Boolean>) {
        handleSaveResult(t)
    }

    private fun handleSaveResult(t: BooleanEvent<Boolean>?) {
        if (t?.take() == true) {
            fragment.managerListViewModel.setProgressVisible(true)
            fragment.managerListViewModel
                .addFile(LocalFileUtils.basePath, fragment.requireContext())
        }
    }
}
