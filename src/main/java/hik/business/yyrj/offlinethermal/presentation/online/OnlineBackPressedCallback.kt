/*
 * Back-press callback that forwards to the fragment's handleBackPressed. The enabled flag is
 * passed straight to OnBackPressedCallback.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.activity.OnBackPressedCallback

class OnlineBackPressedCallback(
    private val fragment: OnlineReFragment,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {
    
    override fun handleOnBackPressed() {
        fragment.handleBackPressed()
    }
}
