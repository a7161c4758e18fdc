/*
 * Combines a lifecycle ViewModel with data-binding Observable support, keeping bound callbacks in
 * a PropertyChangeRegistry.
 */
package hik.service.thermalalbum.presentation

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() , Observable {

    private val callbackRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.remove(callback)
    }

    /**
     * Subclasses call this with a binding field id so every registered callback learns that
     * property changed.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        callbackRegistry.notifyCallbacks(this, fieldId, null)
    }
}
