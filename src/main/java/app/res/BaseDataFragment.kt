package app.res

open class BaseDataFragment : androidx.fragment.app.Fragment() {

    /**
     * Binding happens after the superclass onLowMemory() has finished.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        bindData()
    }

    open fun bindData(){
        // Subclasses must override this, since the base version throws as soon as onLowMemory() calls it.
        throw NullPointerException()
    }
}
