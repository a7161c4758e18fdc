/*
 * Static helpers that assign a SettingConfig and a ViewModelProvider.Factory directly to
 * SplashFragment's fields. No state is kept, so the caller supplies each value and decides the
 * order.
 */
package com.hikvision.thermal.presentation;

import androidx.lifecycle.ViewModelProvider;

import app.res.SettingConfig;

import dagger.MembersInjector;

public final class SplashFragmentMembersInjector {
  public static void injectSettingConfig(SplashFragment instance,
      SettingConfig settingConfig) {
    instance.settingConfig = settingConfig;
  }

  public static void injectViewModelFactory(SplashFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
