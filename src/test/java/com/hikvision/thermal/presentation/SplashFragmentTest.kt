/*
 * Checks where the splash leads. After 1 s it is still on the splash. The baseline build then
 * shows the user guide on first start, and the main menu once SettingConfig marks the guide as
 * seen. With isBaseline false, the app goes straight to the main menu. isBaseline is shared, so it
 * is set back to true after each test.
 */
package com.hikvision.thermal.presentation

import app.res.SettingConfig
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.BuildConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    @After
    fun baselineBuild() {
        BuildConfig.isBaseline = true
    }

    @Test
    fun waitsThenShowsTheGuideOnFirstStartAndTheMainMenuOnceTheGuideWasSeen() {
        val first = AppStart.launch().get()
        // One second of idling is not enough for the splash to move on.
        AppStart.idle(java.time.Duration.ofMillis(1000))
        assertEquals(R.id.splashFragment, AppStart.navController(first).currentDestination?.id)
        AppStart.passSplash()
        assertEquals(R.id.userGuideFragment, AppStart.navController(first).currentDestination?.id)

        // Set before the second launch, so the new activity reads it.
        SettingConfig.INSTANCE.isSplashGuide = true
        val next = AppStart.launch().get()
        AppStart.passSplash()
        assertEquals(R.id.mainFragment, AppStart.navController(next).currentDestination?.id)
    }

    @Test
    fun theOtherBuildGoesStraightToTheMainMenu() {
        BuildConfig.isBaseline = false
        val activity = AppStart.launch().get()
        AppStart.passSplash()
        assertEquals(R.id.mainFragment, AppStart.navController(activity).currentDestination?.id)
    }
}
