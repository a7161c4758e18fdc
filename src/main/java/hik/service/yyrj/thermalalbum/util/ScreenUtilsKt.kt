/*
 * Screen size helpers.
 */
package hik.service.yyrj.thermalalbum.util

import android.content.Context
import android.content.res.Configuration

fun isLargeScreen(context: Context): Boolean {
    return (context.resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK) >= 3
}

fun dpToPx(context: Context, dp: Int): Int {
    val scale = context.resources.displayMetrics.density
    // Rounds half away from zero: at density 2.625, 10 dp gives 26 and -10 dp gives -26.
    return (dp * scale + if (dp >= 0) 0.5f else -0.5f).toInt()
}
