/*
 * Supplies the Executor that AppComponent.provideWorker() returns, calling it on every get() with
 * no caching here. A null executor makes checkNotNull throw NullPointerException.
 */
package com.hikvision.thermal.di;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements dagger.internal.Factory<Executor> {
  private final AppComponent module;

  public ExecutorProvider(AppComponent module) {
    this.module = module;
  }

  public static ExecutorProvider create(AppComponent module) {
    return new ExecutorProvider(module);
  }

  public static Executor provideExecutor(AppComponent instance) {
    Executor executor = instance.provideWorker();
    dagger.internal.Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
    return executor;
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }
}
