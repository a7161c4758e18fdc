/*
 * Deferred task that adds the given view to the fragment's rectangle container with the given
 * layout params. CaptureImageTarget posts it 300 ms after starting its shrink animation, so the
 * capture progress view shows up once the animation ends.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.view.View
import android.widget.RelativeLayout
import app.business.thermal.offline.R
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer

internal class AddCaptureViewRunnable(target: CaptureImageTarget,
                                      captureView: View,
                                      layoutParams: RelativeLayout.LayoutParams) : Runnable {

    val target = target
    val captureView = captureView
    val layoutParams = layoutParams

    override fun run() {
        (target.fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).addView(captureView, layoutParams)
    }
}
