/*
 * Writes settingConfig and viewModelFactory into a SearchAndLoginFragment using two providers
 * stored at construction. injectMembers pulls one value per provider on each call and assigns the
 * settings before the factory. The static setters are public, so each field can also be set
 * without an injector instance.
 */
package com.hikvision.thermal.presentation.searchandlogin;

import androidx.lifecycle.ViewModelProvider;

import app.res.SettingConfig;

import dagger.MembersInjector;

public final class SearchAndLoginFragmentMembersInjector implements MembersInjector<SearchAndLoginFragment> {
  private final javax.inject.Provider<SettingConfig> settingConfigProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchAndLoginFragmentMembersInjector(javax.inject.Provider<SettingConfig> settingConfigProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.settingConfigProvider = settingConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchAndLoginFragment> create(javax.inject.Provider<SettingConfig> settingConfigProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchAndLoginFragmentMembersInjector(settingConfigProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchAndLoginFragment instance) {
    // The order is fixed, settings first. Both fields are plain assignments, so neither step reads
    // the other, and a provider returning null leaves that field null.
    injectSettingConfig(instance, settingConfigProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSettingConfig(SearchAndLoginFragment instance,
      SettingConfig settingConfig) {
    instance.settingConfig = settingConfig;
  }

  public static void injectViewModelFactory(SearchAndLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
