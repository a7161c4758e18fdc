/*
 * Produces LoginViewModel objects for Dagger. Each get() asks the stored provider for a
 * LoginRepository and builds a new view model around it, so no view model instance is shared
 * between calls.
 */
package com.hikvision.thermal.presentation.searchandlogin;

import hik.common.yyrj.businesscommon.login.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginPresenterFactory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return new LoginViewModel(loginRepositoryProvider.get());
  }

  public static LoginPresenterFactory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginPresenterFactory(loginRepositoryProvider);
  }
}
