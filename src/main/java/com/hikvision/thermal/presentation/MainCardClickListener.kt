/*
 * Throttled click handler for the three main menu cards. On Android 6.0 and later, if the fragment
 * lacks any required permission, it requests permissions with a request code specific to the card
 * and stops there. Otherwise it starts that card's transition animation. Any exception thrown
 * along the way is logged and not rethrown.
 */
package com.hikvision.thermal.presentation

import android.os.Build
import android.view.View
import app.ui.ids.ThrottledClickListener2
import app.log.Logger
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.helper.hasAllPermissions
import com.hikvision.thermal.presentation.helper.requestPermissions

internal class MainCardClickListener(
    private val fragment: MainFragment,
    debounceDurationMills: Long
) : ThrottledClickListener2(debounceDurationMills) {

    override fun onThrottledClick(v: View?) {
        try {
            // A null view, or a view with any other id, matches no branch and does nothing.
            when (v?.id) {
                R.id.imageManagerCard -> {
                    // Runtime permissions only exist from API 23 on, so older devices go straight
                    // to the animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!fragment.hasAllPermissions()) {
                            // Each card has its own request code: 200 for image manager, 201 for
                            // manual login and 202 for search online.
                            fragment.requestPermissions(200)
                            return
                        }
                    }
                    fragment.animateToImageManager()
                }
                R.id.manualLoginCard -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!fragment.hasAllPermissions()) {
                            fragment.requestPermissions(201)
                            return
                        }
                    }
                    fragment.animateToManualLogin()
                }
                R.id.searchOnlineCard -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!fragment.hasAllPermissions()) {
                            fragment.requestPermissions(202)
                            return
                        }
                    }
                    fragment.animateToSearchOnline()
                }
            }
        }catch (e : Exception) {
            Logger.error("MainFragment", "navigateion$e")
        }
    }
}
