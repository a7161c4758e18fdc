/*
 * Touch listener that, on every touch, logs and closes the slider and scale popups, then hides the
 * panel if it is shown. Returning false leaves the event unconsumed for the view.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.view.MotionEvent
import android.view.View
import app.log.Logger

internal  class PopupDismissTouchListener(private val fragment: OnlineFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        Logger.debug("OnlineFragment","OnTouchListener")
        fragment.sliderPopup?.dismiss()

        fragment.scalePopup?.dismiss()
        if(!fragment.viewModel.isPanelHidden()){
            fragment.viewModel.hidePanel()
        }
        return false
    }

}
