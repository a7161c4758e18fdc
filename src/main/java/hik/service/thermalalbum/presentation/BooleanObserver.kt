/*
 * Copies each non-null Boolean it receives into the list view model's selectAll flag.
 */
package hik.service.thermalalbum.presentation

import androidx.lifecycle.Observer

/**
 * boolean observer
 */
class BooleanObserver<T>(private val fragment:ImageManagerFragment): Observer<Boolean>{
    override fun onChanged(value: Boolean) {
        if (value != null) {
            fragment.managerListViewModel.selectAll.set(value)
        }
    }
}
