package app.res

open class BaseDataFragment : androidx.fragment.app.i() {

    /**
     * Binding happens after the superclass W() has finished.
     */
    override fun W() {
        super.W()
        bindData()
    }

    open fun bindData(){
        // Subclasses must override this, since the base version throws as soon as W() calls it.
        throw NullPointerException()
    }
}
