/*
 * Sets the single viewModelFactory field of an ActiveFragment. create() wraps the provider in an
 * injector, and injectMembers fetches a factory from it on each call and hands it to the static
 * setter. That setter can also be used directly.
 */
package com.hikvision.thermal.presentation.login.active;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ActiveFragmentMembersInjector implements MembersInjector<ActiveFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActiveFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActiveFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActiveFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActiveFragment instance) {
    // A new get() happens per injection, so repeated calls may assign different factory objects.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ActiveFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
