/*
 * Runnable that logs its owner view's left edge and width when run; ThermalPointView posts it two
 * seconds after relayout.
 */
package hik.business.yyrj.offlinethermal.widget

import app.log.Logger

internal class DelayedLayoutLogger(private val owner: ThermalPointView) : Runnable {
    override fun run() {
        Logger.d(
            "setLayoutParam",
            "2 sec later left: " + owner.getLeft() + " width:" + owner.width
        )
    }
}
