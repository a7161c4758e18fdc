/*
 * Delayed splash step. It first initializes the SDK with the app's external files directory, then
 * navigates away from the splash fragment. Non-baseline apps always go to the main screen.
 * Baseline apps go to the main screen when the splash guide flag is set and to the user guide
 * otherwise.
 */
package com.hikvision.thermal.presentation

import androidx.navigation.fragment.NavHostFragment
import app.sdk.config.model.SdkConfig
import app.log.Logger
import app.gaia.registry.GaiaLifecycleManager
import com.guardExpert.commercialvision.R

internal class SplashNavigationTask(private val fragment: SplashFragment): Runnable {

    override fun run() {
        try {
            // A null context or files directory throws here. The exception is swallowed, and
            // navigation still goes ahead.
            val context = fragment.context!!
            val fig = SdkConfig(
                context,
                fragment.context!!.getExternalFilesDir(null)!!.absolutePath, false, true
            )
            GaiaLifecycleManager.initialize(fig)
        }catch (e: Exception) {
            // A failed initialization does not stop the navigation below
        }

        if (!fragment.viewModel.isBaseline()) {
            NavHostFragment.findNavController(fragment).navigate(R.id.actionToMainFragment)
            return
        }

        // Navigation failures on the baseline path are logged, not rethrown.
        try {
            if (fragment.settingConfig.isSplashGuide) {
                NavHostFragment.findNavController(fragment).navigate(R.id.actionToMainFragment)
            } else {
                NavHostFragment.findNavController(fragment).navigate(R.id.actionToUserGuideFragment)
            }
        } catch (e: Exception) {
            Logger.error(TAG, "findNavController: $e")
        }
    }

    companion object {
        private const val TAG = "SplashFragment"
    }

}
