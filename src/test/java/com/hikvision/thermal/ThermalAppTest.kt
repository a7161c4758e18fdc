/*
 * Checks that starting the application sets up its singleton, activity injector, leak watcher,
 * settings and alarm store.
 */
package com.hikvision.thermal

import app.res.SettingConfig
import hik.business.yyrj.offlinethermal.data.alarm.RealmManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart

@RunWith(RobolectricTestRunner::class)
class ThermalAppTest {

    @Test
    fun onCreateBuildsTheGraphAndSetsUpEveryPart() {
        // AppStart.app() must return the ThermalApp that Robolectric created, or this cast throws.
        val app = AppStart.app() as ThermalApp

        // The static instance must be this same object, not a second one.
        assertSame(app, ThermalApp.getInstance())
        assertNotNull(app.activityInjector())
        assertNotNull("LeakCanary installed", ThermalApp.getRefWatcher(app))
        assertNotNull(SettingConfig.INSTANCE.isSplashGuide)
        // RealmManager.initData ran last: its store opens
        RealmManager.instance.realm.close()
    }
}
