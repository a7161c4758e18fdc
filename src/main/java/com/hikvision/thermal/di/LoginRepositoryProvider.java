package com.hikvision.thermal.di;

import hik.common.yyrj.businesscommon.login.LoginRepository;

import java.util.concurrent.Executor;

/**
 * Provider that delegates LoginRepository creation to AppComponent with an injected Executor.
 */
public final class LoginRepositoryProvider implements e.b.d_2<LoginRepository> {
  private final AppComponent module;

  private final h.a.a_2<Executor> executorProvider;

  public LoginRepositoryProvider(AppComponent module, h.a.a_2<Executor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  public static LoginRepositoryProvider create(AppComponent module,
      h.a.a_2<Executor> executorProvider) {
    return new LoginRepositoryProvider(module, executorProvider);
  }

  public static LoginRepository provideLoginRepository(AppComponent instance,
      Executor executor) {
    // The executor is resolved per call through executorProvider, not captured at construction.
    LoginRepository repository = instance.provideLoginRepository(executor);
    // The binding is non-nullable; a null repository fails here with this message.
    e.b.i_2.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public LoginRepository get() {
    return provideLoginRepository(module, executorProvider.get());
  }
}
