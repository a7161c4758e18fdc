/*
 * Records search online as the display mode, then navigates from the search online card. It goes
 * to the device search screen when the guide should be skipped and to the guide screen otherwise.
 */
package com.hikvision.thermal.presentation

import androidx.cardview.widget.CardView
import androidx.navigation.Navigation
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds

internal class NavigateSearchOnlineAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.displayMode = MainMenuTarget.SEARCH_ONLINE
        val targetDes = if (fragment.settingConfig.isShouldSkipGuide) {
            R.id.actionToSearchDeviceFragment
        } else {
            R.id.actionToGuideFragment
        }
        val cardView = fragment.view?.findViewById<CardView>(ViewIds.searchOnlineCard)
        // If the card is no longer in the fragment's view, this line throws.
        Navigation.findNavController(cardView!!).navigate(targetDes)
    }
}
