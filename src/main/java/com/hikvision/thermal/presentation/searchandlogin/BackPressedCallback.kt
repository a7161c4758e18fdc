/*
 * System back-press callback that sends back presses to navigateUp on the fragment's
 * NavController, but only while enabled; the constructor flag sets whether it starts enabled.
 */
package com.hikvision.thermal.presentation.searchandlogin

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment

class BackPressedCallback(
    private val fragment: SearchAndLoginFragment,
    enabled: Boolean
) :
    OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
