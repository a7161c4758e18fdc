/*
 * Converts sp to pixels using scaledDensity, rounding to nearest: 10sp at scale 2.75 gives 28.
 */
package hik.business.yyrj.offlinethermal.widget

import android.content.Context

object DisplayUnits {

    fun spToPx(context: Context, sp: Float): Int {
        val scale: Float = context.resources.displayMetrics.scaledDensity
        return (sp * scale + 0.5f).toInt()
    }
}
