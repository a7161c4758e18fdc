/*
 * Click handler that stops the main fragment's animations before navigating to the about screen.
 * Failures such as no nav controller being found for the view are logged instead of thrown.
 */
package com.hikvision.thermal.presentation

import android.view.View
import app.log.Logger
import androidx.navigation.Navigation
import app.navigation.actions.NavActions

internal class NavigateClickListener(private val fragment: MainFragment) : View.OnClickListener {

    override fun onClick(view: View) {
       try {
           fragment.stopAnimations()
           Navigation.findNavController(view).navigate(NavActions.aboutFragment())
       }catch (e : Exception) {
           Logger.error("MainFragment", "navigateion$e")
       }
    }
}
