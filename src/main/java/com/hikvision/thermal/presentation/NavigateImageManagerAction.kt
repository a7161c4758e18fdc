/*
 * Records image manager as the display mode, then navigates through a deep link URI to the image
 * manager destination of the album graph.
 */
package com.hikvision.thermal.presentation

import android.net.Uri
import androidx.navigation.fragment.NavHostFragment

internal class NavigateImageManagerAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.displayMode = MainMenuTarget.IMAGE_MANAGER
        val uri = Uri.parse("albumGraph://imageManagerFragment")
        NavHostFragment.findNavController(fragment).navigate(uri)
    }
}
