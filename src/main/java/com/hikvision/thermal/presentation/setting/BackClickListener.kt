/*
 * Click listener that leaves the DocumentHelpFragment by navigating up.
 */
package com.hikvision.thermal.presentation.setting

import android.view.View
import android.widget.ImageButton
import androidx.navigation.Navigation
import com.hikvision.thermal.ViewIds

/**
 * 返回按钮Listener
 */
class BackClickListener(private val fragment: DocumentHelpFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The nav controller is found from the fragment's back button, not from v; requireView
        // throws if the fragment has no view.
        Navigation.findNavController(fragment.requireView().findViewById<ImageButton>(ViewIds.backButton)).navigateUp()
    }
}
