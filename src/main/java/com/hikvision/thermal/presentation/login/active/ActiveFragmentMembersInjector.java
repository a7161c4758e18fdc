package com.hikvision.thermal.presentation.login.active;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ActiveFragmentMembersInjector implements MembersInjector<ActiveFragment> {
  public static void injectViewModelFactory(ActiveFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This fragment gets only the view model factory and no settings object.
    instance.viewModelFactory = viewModelFactory;
  }
}
