/*
 * A single shared factory instance builds a fresh AppTypeViewModel on every get() call. It needs
 * no dependencies, so it holds no providers.
 */
package com.hikvision.thermal.presentation.login;

import dagger.internal.Factory;

public final class LoginStepFactory implements Factory<AppTypeViewModel> {
  private static final LoginStepFactory INSTANCE = new LoginStepFactory();

  @Override
  public AppTypeViewModel get() {
    return new AppTypeViewModel();
  }

  public static LoginStepFactory getInstance() {
    return INSTANCE;
  }
}
