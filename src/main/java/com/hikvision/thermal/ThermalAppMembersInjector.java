package com.hikvision.thermal;

import android.app.Activity;

/**
 * Injects the activity injector into ThermalApp.
 */
public final class ThermalAppMembersInjector implements e.b_2<ThermalApp> {

    /**
     * Assigns the field directly, so dispatchingAndroidInjector must not be private.
     */
    public static void injectActivityInjector(
            ThermalApp instance, e.a.c_2<Activity> activityInjector) {
        instance.dispatchingAndroidInjector = activityInjector;
    }

}
