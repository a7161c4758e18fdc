/*
 * Data binding component that gives every binding created with it one shared ViewModelLifecycle
 * tied to the given fragment.
 */
package hik.service.yyrj.thermalalbum.presentation.binding

import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment

class DataBindingComponentFactory(
    fragment: Fragment
) : DataBindingComponent {

    private val viewModelLifecycle = ViewModelLifecycle(fragment)

    override fun getViewModelLifecycle(): ViewModelLifecycle {
        return viewModelLifecycle
    }
}
