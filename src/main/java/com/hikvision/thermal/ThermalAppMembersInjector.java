/*
 * Static helper that hands a Dagger activity injector to a ThermalApp by assigning its field
 * directly.
 */
package com.hikvision.thermal;

import android.app.Activity;

public final class ThermalAppMembersInjector {

    public static void injectActivityInjector(
            ThermalApp instance, dagger.android.DispatchingAndroidInjector<Activity> activityInjector) {
        instance.dispatchingAndroidInjector = activityInjector;
    }

}
