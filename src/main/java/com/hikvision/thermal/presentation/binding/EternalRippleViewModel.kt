/*
 * Lets a ViewModel act as a data binding Observable. Callbacks that bound views register are kept
 * in a PropertyChangeRegistry. Subclasses call the notify methods after changing a bindable
 * property, and those methods fire the stored callbacks.
 */
package com.hikvision.thermal.presentation.binding

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * ViewModel that notifies data binding observers of property changes.
 */
open class EternalRippleViewModel : ViewModel(), Observable {

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifyChange() {
        // Field id 0 is data binding's "all properties" id, so every bound expression on this
        // object is re-evaluated.
        callbacks.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
