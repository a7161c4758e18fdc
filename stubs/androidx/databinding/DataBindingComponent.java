// Stand-in for the Android data-binding runtime (databinding-runtime), which no registry serves.
package androidx.databinding;

/**
 * Passed through inflation to the bindings: it hands them the instances of the classes whose
 * binding adapters are not static. A component without one returns null.
 */
public interface DataBindingComponent {
    default hik.service.yyrj.thermalalbum.presentation.binding.ViewModelLifecycle getViewModelLifecycle() {
        return null;
    }
}
