/*
 * Hands out the SettingConfig that the AppComponent given at construction provides, asking it
 * again on every get() with no caching here. The static method does the same for callers that hold
 * no factory instance.
 */
package com.hikvision.thermal.di;

/**
 * Provider that delegates to AppComponent.provideSettingConfig.
 */
public final class CoreServiceProvider implements dagger.internal.Factory<app.res.SettingConfig> {
  private final AppComponent module;

  public CoreServiceProvider(AppComponent module) {
    this.module = module;
  }

  public static CoreServiceProvider create(AppComponent module) {
    return new CoreServiceProvider(module);
  }

  public static app.res.SettingConfig provideSettingConfig(AppComponent instance) {
    app.res.SettingConfig service = instance.provideSettingConfig();
    // A null config throws NullPointerException with this message instead of being passed on.
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  @Override
  public app.res.SettingConfig get() {
    return provideSettingConfig(module);
  }
}
