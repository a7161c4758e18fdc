/*
 * Closes the popup that owns the given ChildClickListener when run.
 */
package hik.business.yyrj.tvisiononline.presentation

internal class DismissRunnable(private val outer: ChildClickListener) : Runnable {

    override fun run() {
        outer.owner.dismiss()
    }
}
