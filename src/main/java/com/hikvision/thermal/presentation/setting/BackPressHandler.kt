/*
 * Handles a back press on the licensing screen by moving the fragment's navigation up by one
 * destination.
 */
package com.hikvision.thermal.presentation.setting

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

internal class BackPressHandler(private val fragment: SoftwareLicensingFragment) :
    ((OnBackPressedCallback) -> Unit) {

    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
