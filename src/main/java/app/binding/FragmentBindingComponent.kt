/*
 * A data binding component that keeps its fragment in a private FragmentHolder.
 */
package app.binding

import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment

class FragmentBindingComponent(fragment: Fragment) : DataBindingComponent {
    private val holder = FragmentHolder(fragment)
}
