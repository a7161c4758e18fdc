/*
 * Runnable that does nothing once the weakly held fragment is gone; otherwise it stops the
 * fragment with the OnNoSpace reason, handing over a lambda that shows the OutOfMemory toast.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.resources3.StringResources
import widget.util.showFragmentToastRes

internal class OnNoSpaceRunnable(private val owner : OnlineFragment.WeakFragmentCallback) : Runnable {
    override fun run() {
        val fragment = owner.fragmentRef.get()
        if(fragment != null) {
            fragment.stopForReason(PresentationEvent.OnNoSpace) {
                fragment.showFragmentToastRes(StringResources.OutOfMemory)
            }
        }
    }
}
