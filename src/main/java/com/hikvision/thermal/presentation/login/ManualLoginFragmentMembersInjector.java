package com.hikvision.thermal.presentation.login;

import androidx.lifecycle.ViewModelProvider;

import app.res.SettingConfig;

import dagger.MembersInjector;

public final class ManualLoginFragmentMembersInjector implements MembersInjector<ManualLoginFragment> {
  public static void injectViewModelFactory(ManualLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Sets the factory the fragment uses to obtain its view models.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppViewModelFactory(ManualLoginFragment instance,
      SettingConfig appViewModelFactory) {
    // Sets the shared settings object on the login fragment, which is stored in the settingConfig
    // field.
    instance.settingConfig = appViewModelFactory;
  }
}
