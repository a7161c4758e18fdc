/*
 * Builds a new CameraViewModel on each get() call from three providers captured at construction:
 * one for the login repository, one for the device ability repository and one for the settings.
 * The static create() only wraps the constructor.
 */
package com.hikvision.thermal.presentation.searchandlogin;

import hik.common.yyrj.businesscommon.login.LoginRepository;
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbilityRepo;

import app.res.SettingConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAndLoginViewModelFactory implements Factory<CameraViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DeviceAbilityRepo> deviceAbilityRepoProvider;

  private final Provider<SettingConfig> settingConfigProvider;

  public SearchAndLoginViewModelFactory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeviceAbilityRepo> deviceAbilityRepoProvider,
      Provider<SettingConfig> settingConfigProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.deviceAbilityRepoProvider = deviceAbilityRepoProvider;
    this.settingConfigProvider = settingConfigProvider;
  }

  @Override
  public CameraViewModel get() {
    // Java evaluates arguments left to right, so the login repository is requested first. The
    // argument order must match CameraViewModel's constructor parameters.
    return new CameraViewModel(loginRepositoryProvider.get(), deviceAbilityRepoProvider.get(), settingConfigProvider.get());
  }

  public static SearchAndLoginViewModelFactory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeviceAbilityRepo> deviceAbilityRepoProvider,
      Provider<SettingConfig> settingConfigProvider) {
    return new SearchAndLoginViewModelFactory(loginRepositoryProvider, deviceAbilityRepoProvider, settingConfigProvider);
  }
}
