/*
 * Handles the skip button by marking the guide as seen and then navigating to the main screen, the
 * same steps the last page's start button takes.
 */
package com.hikvision.thermal.presentation.splashguide

import android.view.View
import androidx.navigation.findNavController
import com.guardExpert.commercialvision.R

internal class JumpClickListener(private val fragment: UserGuideFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.settingConfig.isSplashGuide = true
        view.findNavController()
            .navigate(R.id.actionUserGuideToMainFragment)
    }
}
