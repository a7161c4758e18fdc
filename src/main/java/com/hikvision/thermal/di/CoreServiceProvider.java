package com.hikvision.thermal.di;

/**
 * Provider that delegates to AppComponent.provideCoreService.
 */
public final class CoreServiceProvider implements e.b.d_2<f.b.a.a.l_2> {
  private final AppComponent module;

  public CoreServiceProvider(AppComponent module) {
    this.module = module;
  }

  public static CoreServiceProvider create(AppComponent module) {
    return new CoreServiceProvider(module);
  }

  public static f.b.a.a.l_2 provideCoreService(AppComponent instance) {
    f.b.a.a.l_2 service = instance.provideCoreService();
    // The binding is non-nullable; a null service fails here with this message.
    e.b.i_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  @Override
  public f.b.a.a.l_2 get() {
    return provideCoreService(module);
  }
}
