/*
 * View helpers. One reads the screen width in pixels through the fragment's context and throws if
 * the fragment is detached; the other wraps a click listener in a 200 ms debounce.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.util

import android.view.View
import androidx.fragment.app.Fragment

fun Fragment.getScreenWidth(): Int {
    return this.requireContext().resources.displayMetrics.widthPixels
}

fun View.setDebouncedClickListener(onClickListener: View.OnClickListener) {
    setOnClickListener(DebouncedClickListener(onClickListener, 200))
}
