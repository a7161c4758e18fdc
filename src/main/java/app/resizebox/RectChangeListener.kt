/*
 * Callback contract for reporting a changed rectangle or a reset.
 */
package app.resizebox

import android.graphics.RectF

interface RectChangeListener {
    fun onRectChanged(rect: RectF)
    fun onReset()
}
