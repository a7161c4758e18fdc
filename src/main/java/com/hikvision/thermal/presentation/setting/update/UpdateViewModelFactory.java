package com.hikvision.thermal.presentation.setting.update;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateViewModelFactory implements Factory<UpdateViewModel> {
  private final Provider<Application> applicationProvider;

  public UpdateViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpdateViewModel get() {
    return new UpdateViewModel(applicationProvider.get());
  }

  public static UpdateViewModelFactory create(Provider<Application> applicationProvider) {
    return new UpdateViewModelFactory(applicationProvider);
  }
}
