package com.hikvision.thermal.di;

import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbilityRepo;

import java.util.concurrent.Executor;

/**
 * Provider that delegates DeviceAbilityRepo creation to AppComponent with an injected Executor.
 */
public final class DeviceAbilityRepoProvider implements e.b.d_2<DeviceAbilityRepo> {
  private final AppComponent module;

  private final h.a.a_2<Executor> executorProvider;

  public DeviceAbilityRepoProvider(AppComponent module, h.a.a_2<Executor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  public static DeviceAbilityRepoProvider create(AppComponent module,
      h.a.a_2<Executor> executorProvider) {
    return new DeviceAbilityRepoProvider(module, executorProvider);
  }

  public static DeviceAbilityRepo provideDeviceAbilityRepo(AppComponent instance,
      Executor executor) {
    // The executor is resolved per call, so the repo gets whatever instance executorProvider
    // returns then.
    DeviceAbilityRepo repo = instance.provideDeviceAbilityRepo(executor);
    // The binding is non-nullable; a null repo fails here with this message instead of
    // propagating.
    e.b.i_2.a(repo, "Cannot return null from a non-@Nullable @Provides method");
    return repo;
  }

  @Override
  public DeviceAbilityRepo get() {
    return provideDeviceAbilityRepo(module, executorProvider.get());
  }
}
