package com.hikvision.thermal.presentation.setting;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AboutViewModel from the application its provider yields.
 */
public final class AboutViewModelFactory implements Factory<AboutViewModel> {
  private final Provider<Application> applicationProvider;

  public AboutViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutViewModel get() {
    // Asks the provider on each call, so every get returns a new view model.
    return new AboutViewModel(applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static AboutViewModelFactory create(Provider<Application> applicationProvider) {
    return new AboutViewModelFactory(applicationProvider);
  }
}
