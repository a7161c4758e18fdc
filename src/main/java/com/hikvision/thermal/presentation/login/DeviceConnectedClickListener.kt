/*
 * Leaves the guide for device search and saves the state of the jump tip as the skip-guide
 * setting.
 */
package com.hikvision.thermal.presentation.login

import android.view.View
import android.widget.TextView
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds

internal class DeviceConnectedClickListener(private val guideFragment: GuideFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val jumpTip = guideFragment.requireView().findViewById<TextView>(ViewIds.jumpTip)

        // The setting is saved here, on leaving the screen, and not on each toggle in
        // JumpTipToggleListener.
        guideFragment.settingConfig.isShouldSkipGuide = jumpTip.isSelected

        val navOption =
            if (jumpTip.isSelected) {
                NavOptions.Builder().setPopUpTo(R.id.guideFragment, true).build()
            } else null

        Navigation.findNavController(view)
            .navigate(R.id.actionToSearchDeviceFragment, null, navOption)
    }
}
