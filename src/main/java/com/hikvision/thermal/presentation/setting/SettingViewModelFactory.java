package com.hikvision.thermal.presentation.setting;

import android.app.Application;

import app.res.SettingConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModelFactory implements Factory<SettingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SettingConfig> settingConfigProvider;

  public SettingViewModelFactory(Provider<Application> applicationProvider, Provider<SettingConfig> settingConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.settingConfigProvider = settingConfigProvider;
  }

  @Override
  public SettingViewModel get() {
    return new SettingViewModel(applicationProvider.get(), settingConfigProvider.get());
  }

  public static SettingViewModelFactory create(Provider<Application> applicationProvider, Provider<SettingConfig> settingConfigProvider) {
    return new SettingViewModelFactory(applicationProvider, settingConfigProvider);
  }
}
