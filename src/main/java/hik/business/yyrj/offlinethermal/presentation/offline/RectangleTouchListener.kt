/*
 * Any touch on the attached view hides the boxes' show status and collapses the function menu's
 * panels.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.view.MotionEvent
import android.view.View
import app.databinding.ResourceIds
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer

internal class RectangleTouchListener(private val fragment: OffLineFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fragment.requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
            .setBoxesShowStatus(false)
        fragment.requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu).resetPanels()
        // Returning false leaves the event unconsumed, so it still reaches the other touch
        // handlers.
        return false
    }
}
