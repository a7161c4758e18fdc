/*
 * Converts dp to whole pixels by screen density, rounding half away from zero.
 */
package app.ui.direction

import android.content.Context

fun Context.dpToPx(dp: Float): Int {
    val density: Float = resources.displayMetrics.density
    return (dp * density + if (dp >= 0) 0.5f else -0.5f).toInt()
}
