/*
 * Maps a numeric error code to a localized message: 6 gets the memory text, and any other code is
 * formatted into the generic one.
 */
package app.ui.util

import android.content.Context
import app.resources3.StringResources

fun Context.getErrorMessage(errorCode: Int): String {
    return when (errorCode) {
        6 -> getString(StringResources.kNoEnoughMemory)
        else -> getString(StringResources.kPlayComponentError, errorCode)
    }
}
