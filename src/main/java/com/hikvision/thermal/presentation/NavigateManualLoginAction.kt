/*
 * Records manual login as the display mode, then navigates to the manual login screen using the
 * nav controller found from the manual login card.
 */
package com.hikvision.thermal.presentation

import androidx.cardview.widget.CardView
import androidx.navigation.Navigation
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds

internal class NavigateManualLoginAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.displayMode = MainMenuTarget.MANUAL_LOGIN
        val cardView = fragment.view?.findViewById<CardView>(ViewIds.manualLoginCard)
        // The card must still be in the fragment's view; if it is missing, this line throws.
        Navigation.findNavController(cardView!!).navigate(R.id.actionToManualLoginFragment)
    }
}
