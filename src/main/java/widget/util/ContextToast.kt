/*
 * Shows a short toast from any Context, centered on screen rather than at the default toast
 * position.
 */
package widget.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast

fun Context.showToast(messageRes: String) {
    val toast = Toast.makeText(this, messageRes, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
