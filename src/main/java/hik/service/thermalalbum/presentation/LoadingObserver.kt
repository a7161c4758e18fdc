package hik.service.thermalalbum.presentation

import androidx.databinding.Observable

/**
 * Closes the status dialog once the album list has finished loading.
 */
class LoadingObserver(private val fragment: ImageManagerFragment) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // This runs on any property change, and only loading being false closes the dialog.
        if (!fragment.managerListViewModel.loading.get()) {
            fragment.statusDialog.dismiss()
        }
    }
}
