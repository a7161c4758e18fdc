/*
 * Writes the given SettingConfig straight into the settingConfig field of an existing
 * UserGuideFragment instance.
 */
package com.hikvision.thermal.presentation.splashguide;

import app.res.SettingConfig;
import dagger.MembersInjector;

public final class UserGuideFragmentMembersInjector {
  public static void injectSettingConfig(UserGuideFragment instance, SettingConfig value) {
    instance.settingConfig = value;
  }
}
