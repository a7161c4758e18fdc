package hik.business.yyrj.offlinethermal.presentation.online

import android.view.MotionEvent
import android.view.View
import app.databinding.ResourceIds
import app.log.Logger

internal class MenuTouchListener(private val fragment: OnlineReFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // While an action is pending, touches are consumed and ignored.
        if (fragment.isPending) return true
        // Without the second menu in the view, the touch is swallowed and logged, not handled.
        if (fragment.view?.findViewById<SecondMenuContainer>(ResourceIds.secondMenu) == null) {
            Logger.log("OnlineFragmentRe", "parentContainer onTouch exception hanppened")
            return true
        }
        fragment.hideSecondMenu()
        // In box edit mode, the touch applies pending frame changes and is consumed. Otherwise it
        // passes through after the menu is hidden.
        if (fragment.isBoxEditMode) {
            fragment.applyFrameChanges()
            return true
        }
        return false
    }
}
