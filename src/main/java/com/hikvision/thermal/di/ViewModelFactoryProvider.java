package com.hikvision.thermal.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * Supplies a ViewModelFactory built from a map of view model classes to providers.
 */
public final class ViewModelFactoryProvider implements e.b.d_2<ViewModelFactory> {
  private final h.a.a_2<Map<Class<? extends ViewModel>, h.a.a_2<ViewModel>>> mapProvider;

  public ViewModelFactoryProvider(h.a.a_2<Map<Class<? extends ViewModel>, h.a.a_2<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static ViewModelFactoryProvider create(
      h.a.a_2<Map<Class<? extends ViewModel>, h.a.a_2<ViewModel>>> mapProvider) {
    return new ViewModelFactoryProvider(mapProvider);
  }

  @Override
  public ViewModelFactory get() {
    // A new factory on every get(); the map is resolved at that moment, not cached here.
    return new ViewModelFactory(mapProvider.get());
  }
}
