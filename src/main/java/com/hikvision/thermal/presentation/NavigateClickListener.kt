package com.hikvision.thermal.presentation

import android.view.View
import app.log.Logger
import b.m.F
import app.navigation.actions.NavActions

/**
 * Stops running menu animations before navigating to About, and logs rather than throws on
 * navigation failure.
 */
internal class NavigateClickListener(private val fragment: MainFragment) : View.OnClickListener {

    override fun onClick(view: View) {
       try {
           fragment.invokeStopAnimations()
           F.a(view).b(NavActions.getAboutFragmentAction())
       }catch (e : Exception) {
           Logger.error("MainFragment", "navigateion$e")
       }
    }
}
