/*
 * Exposes PowerfulEditText's borderProgress as an android.util.Property so property-based
 * animators can read and write it. Writes go through setBorderProgress, which assigns the field
 * directly.
 */
package hik.common.toast.uicommon.widget

import android.util.Property

class BorderProgressProperty internal constructor(type: Class<Int>?, name: String?) : Property<PowerfulEditText, Int>(type, name) {
    override fun get(powerfulEditText: PowerfulEditText): Int {
        return powerfulEditText.borderProgress
    }

    override fun set(powerfulEditText: PowerfulEditText, value: Int) {
        setBorderProgress(powerfulEditText, value)
    }

    fun setBorderProgress(powerfulEditText: PowerfulEditText, value: Int) {
        powerfulEditText.borderProgress = value
    }
}
