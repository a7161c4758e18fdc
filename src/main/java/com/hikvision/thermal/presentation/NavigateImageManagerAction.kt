package com.hikvision.thermal.presentation

import android.net.Uri
import androidx.navigation.fragment.b_2

/**
 * Marks IMAGE_MANAGER as the target, then navigates by deep link into the album graph.
 */
internal class NavigateImageManagerAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.setDisplayMode(MainMenuTarget.IMAGE_MANAGER)
        val uri = Uri.parse("albumGraph://imageManagerFragment")
        b_2.a(fragment).a(uri)
    }
}
