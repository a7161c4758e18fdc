/*
 * Shows centered short toasts from a Fragment, using either a String or a string resource. Both
 * call requireContext, which throws when the fragment is not attached. The JvmName top-level forms
 * take the fragment as the first argument.
 */
package widget.util

import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.showFragmentToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}

fun Fragment.showFragmentToastRes(@StringRes messageRes: Int) {
    Toast.makeText(requireContext(), requireContext().getText(messageRes), Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}

@JvmName("showFragmentToastOf")
fun showFragmentToast(fragment: Fragment, message: String) = fragment.showFragmentToast(message)

@JvmName("showFragmentToastResOf")
fun showFragmentToastRes(fragment: Fragment, @StringRes messageRes: Int) = fragment.showFragmentToastRes(messageRes)
