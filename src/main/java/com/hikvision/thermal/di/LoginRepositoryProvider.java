/*
 * Builds a LoginRepository from AppComponent.provideLoginRepository, passing it an Executor pulled
 * from executorProvider on each get(). The static method lets callers pass an executor directly. A
 * null repository makes checkNotNull throw NullPointerException, so null is never injected.
 */
package com.hikvision.thermal.di;

import hik.common.yyrj.businesscommon.login.LoginRepository;

import java.util.concurrent.Executor;

public final class LoginRepositoryProvider implements dagger.internal.Factory<LoginRepository> {
  private final AppComponent module;

  private final javax.inject.Provider<Executor> executorProvider;

  public LoginRepositoryProvider(AppComponent module, javax.inject.Provider<Executor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  public static LoginRepositoryProvider create(AppComponent module,
      javax.inject.Provider<Executor> executorProvider) {
    return new LoginRepositoryProvider(module, executorProvider);
  }

  public static LoginRepository provideLoginRepository(AppComponent instance,
      Executor executor) {
    LoginRepository repository = instance.provideLoginRepository(executor);
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public LoginRepository get() {
    // A fresh executor lookup happens before every repository request.
    return provideLoginRepository(module, executorProvider.get());
  }
}
