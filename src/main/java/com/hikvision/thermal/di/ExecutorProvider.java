package com.hikvision.thermal.di;

import java.util.concurrent.Executor;

/**
 * Provider for the Executor that is injected into the repository providers.
 */
public final class ExecutorProvider implements e.b.d_2<Executor> {
  private final AppComponent module;

  public ExecutorProvider(AppComponent module) {
    this.module = module;
  }

  public static ExecutorProvider create(AppComponent module) {
    return new ExecutorProvider(module);
  }

  public static Executor provideExecutor(AppComponent instance) {
    Executor executor = instance.provideExecutor();
    // The binding is non-nullable; a null executor fails here with this message.
    e.b.i_2.a(executor, "Cannot return null from a non-@Nullable @Provides method");
    return executor;
  }

  @Override
  public Executor get() {
    // No caching: each get() asks the module again.
    return provideExecutor(module);
  }
}
