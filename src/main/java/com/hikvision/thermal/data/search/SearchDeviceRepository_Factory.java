/*
 * Builds SearchDeviceRepository instances for Dagger. Each get() call pulls an Executor from the
 * stored provider and passes it to newInstance, so every call yields a new repository that runs on
 * whatever executor the provider returns.
 */
package com.hikvision.thermal.data.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class SearchDeviceRepository_Factory implements Factory<SearchDeviceRepository> {
  private final Provider<Executor> workerExecutorProvider;

  public SearchDeviceRepository_Factory(Provider<Executor> workerExecutorProvider) {
    this.workerExecutorProvider = workerExecutorProvider;
  }

  @Override
  public SearchDeviceRepository get() {
    return newInstance(workerExecutorProvider.get());
  }

  public static SearchDeviceRepository_Factory create(Provider<Executor> workerExecutorProvider) {
    return new SearchDeviceRepository_Factory(workerExecutorProvider);
  }

  public static SearchDeviceRepository newInstance(Executor workerExecutor) {
    return new SearchDeviceRepository(workerExecutor);
  }
}
