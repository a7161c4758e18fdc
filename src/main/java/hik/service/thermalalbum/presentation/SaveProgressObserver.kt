/*
 * Observes a boolean event for ImageManagerFragment's save progress. True shows the fragment's
 * status dialog; false shows a saved-to-album toast and dismisses that dialog.
 */
package hik.service.thermalalbum.presentation

import android.widget.Toast
import androidx.lifecycle.Observer
import app.databinding2.StringResources
import hik.service.yyrj.thermalalbum.util.BooleanEvent

internal class SaveProgressObserver(val fragment: ImageManagerFragment) : Observer<BooleanEvent<Boolean>> {

    override fun onChanged(t: BooleanEvent<Boolean>) {
        handleProgressResult(t)
    }

    private fun handleProgressResult(t: BooleanEvent<Boolean>?) {
        // A null event or a null result from take() leaves the dialog untouched.
        t?.take()?.let { show ->
            if (show) {
                fragment.statusDialog.show()
            } else {
                Toast.makeText(fragment.context, StringResources.SavedToPhoneAlbum, Toast.LENGTH_SHORT).show()
                fragment.statusDialog.dismiss()
            }
        }
    }
}
