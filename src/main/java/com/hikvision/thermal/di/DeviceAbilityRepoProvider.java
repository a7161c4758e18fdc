/*
 * Builds a DeviceAbilityRepo by passing an Executor to AppComponent.provideDeviceAbilityRepo. Each
 * get() first pulls an executor from executorProvider and then asks the component. A null
 * repository makes checkNotNull throw NullPointerException. create() and the constructor give
 * equal factories.
 */
package com.hikvision.thermal.di;

import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbilityRepo;

import java.util.concurrent.Executor;

public final class DeviceAbilityRepoProvider implements dagger.internal.Factory<DeviceAbilityRepo> {
  private final AppComponent module;

  private final javax.inject.Provider<Executor> executorProvider;

  public DeviceAbilityRepoProvider(AppComponent module, javax.inject.Provider<Executor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  public static DeviceAbilityRepoProvider create(AppComponent module,
      javax.inject.Provider<Executor> executorProvider) {
    return new DeviceAbilityRepoProvider(module, executorProvider);
  }

  public static DeviceAbilityRepo provideDeviceAbilityRepo(AppComponent instance,
      Executor executor) {
    DeviceAbilityRepo repo = instance.provideDeviceAbilityRepo(executor);
    dagger.internal.Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
    return repo;
  }

  @Override
  public DeviceAbilityRepo get() {
    // The executor is fetched on each call, so it follows whatever scoping executorProvider has.
    return provideDeviceAbilityRepo(module, executorProvider.get());
  }
}
