/*
 * Launches the entry activity and checks its navigation graph. The start destination is the
 * splash, and each deep link the app uses is matched. The main, online and about destinations
 * carry the actions the code navigates by.
 */
package com.hikvision.thermal.presentation

import android.net.Uri
import androidx.navigation.NavGraph
import com.guardExpert.commercialvision.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart

@RunWith(RobolectricTestRunner::class)
class DispatchCenterActivityTest {

    @Test
    fun theLauncherHostsTheGraphWithEveryDeepLinkAndActionTheCodeNames() {
        val activity = AppStart.launch().get()
        val nav = AppStart.navController(activity)

        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
        // Passing the URI as the message names whichever link failed to match; one link carries a
        // path with a backslash.
        listOf(
            "app://mainFragment",
            "albumGraph://imageManagerFragment",
            "hikThermalOnline://onlineReFragment/2131231103",
            "hikThermalOnline://offlineFragment/a\\b/x.jpg",
            "TvisionOnline://onlineFragment/2131231103",
            "hikthermalDeviceConfig://hikthermaldeviceconfigFragment/2131231103",
            "tvisionDeviceConfig://tvisiondeviceconfigFragment/2131231103"
        ).forEach { assertTrue(it, nav.graph.hasDeepLink(Uri.parse(it))) }
        // The links embed this literal, so they reach the main fragment only while its generated
        // id keeps this value.
        assertEquals(2131231103, R.id.mainFragment)
        val main = nav.graph.findNode(R.id.mainFragment)!!
        listOf(R.id.actionToAboutFragment, R.id.actionToManualLoginFragment, R.id.actionToGuideFragment,
            R.id.actionToSearchDeviceFragment).forEach { assertNotNull(main.getAction(it)) }
        // The online fragment sits in a nested graph, so it is looked up in that graph rather than
        // the top one.
        val online = nav.graph.findNode(R.id.hikthermalonline_nav_graph) as NavGraph
        assertNotNull(online.findNode(R.id.onlineReFragment)!!.getAction(R.id.action_onlineReFragment_to_alarmMessageFragment))
        assertNotNull(nav.graph.findNode(R.id.aboutFragment)!!.getAction(R.id.action_aboutFragment_to_licenseFragment))
    }
}
