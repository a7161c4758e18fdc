// Stand-in for the Android data-binding runtime (databinding-runtime), which no registry serves.
package androidx.databinding;

/**
 * Passed through inflation to the bindings. The tree's bindings only check that one was given, so
 * this carries no getters; an implementation adds whatever its binding adapters need.
 */
public interface DataBindingComponent {
}
