/*
 * Fills a GuideFragment's settingConfig and viewModelFactory fields from two providers captured at
 * construction. injectMembers fetches one value from each provider per call and assigns them in a
 * fixed order, settings first. The static inject methods can also be called on their own to set a
 * single field.
 */
package com.hikvision.thermal.presentation.login;

import androidx.lifecycle.ViewModelProvider;

import app.res.SettingConfig;

import dagger.MembersInjector;

public final class GuideFragmentMembersInjector implements MembersInjector<GuideFragment> {
  private final javax.inject.Provider<SettingConfig> settingConfigProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GuideFragmentMembersInjector(javax.inject.Provider<SettingConfig> settingConfigProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.settingConfigProvider = settingConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GuideFragment> create(javax.inject.Provider<SettingConfig> settingConfigProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GuideFragmentMembersInjector(settingConfigProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GuideFragment instance) {
    // Each call asks the providers again, so injecting twice may give the fragment new instances
    // if the providers do not reuse them.
    injectSettingConfig(instance, settingConfigProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSettingConfig(GuideFragment instance,
      SettingConfig settingConfig) {
    instance.settingConfig = settingConfig;
  }

  public static void injectViewModelFactory(GuideFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
