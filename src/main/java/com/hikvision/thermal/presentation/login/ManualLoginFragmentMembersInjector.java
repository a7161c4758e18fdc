/*
 * Populates a ManualLoginFragment's viewModelFactory and settingConfig fields from providers kept
 * since construction. injectMembers takes one value from each provider per call and sets the
 * factory before the settings. The public static setters let other code write either field on its
 * own.
 */
package com.hikvision.thermal.presentation.login;

import androidx.lifecycle.ViewModelProvider;

import app.res.SettingConfig;

import dagger.MembersInjector;

public final class ManualLoginFragmentMembersInjector implements MembersInjector<ManualLoginFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<SettingConfig> settingConfigProvider;

  public ManualLoginFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<SettingConfig> settingConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingConfigProvider = settingConfigProvider;
  }

  public static MembersInjector<ManualLoginFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<SettingConfig> settingConfigProvider) {
    return new ManualLoginFragmentMembersInjector(viewModelFactoryProvider, settingConfigProvider);
  }

  @Override
  public void injectMembers(ManualLoginFragment instance) {
    // Nothing is cached here: every injectMembers call triggers fresh get() calls. The fragment
    // therefore receives whatever the providers hand out at that moment, possibly new objects each
    // time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingConfig(instance, settingConfigProvider.get());
  }

  public static void injectViewModelFactory(ManualLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingConfig(ManualLoginFragment instance,
      SettingConfig settingConfig) {
    instance.settingConfig = settingConfig;
  }
}
