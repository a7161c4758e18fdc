/*
 * Static helpers that write a ViewModelProvider.Factory and a SettingConfig straight into
 * MainFragment's fields. The class holds no state, so callers supply the values and choose the
 * order.
 */
package com.hikvision.thermal.presentation;

import androidx.lifecycle.ViewModelProvider;

import app.res.SettingConfig;

import dagger.MembersInjector;

public final class MainFragmentMembersInjector {
  public static void injectViewModelFactory(MainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingConfig(MainFragment instance,
      SettingConfig settingConfig) {
    instance.settingConfig = settingConfig;
  }
}
