/*
 * Creates a new ViewModelFactory on every get(), handing it the map from ViewModel classes to
 * their providers.
 */
package com.hikvision.thermal.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class ViewModelFactoryProvider implements dagger.internal.Factory<ViewModelFactory> {
  private final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider;

  public ViewModelFactoryProvider(javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static ViewModelFactoryProvider create(
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
    return new ViewModelFactoryProvider(mapProvider);
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched on each call rather than held, so each factory gets what mapProvider
    // supplies at that moment.
    return new ViewModelFactory(mapProvider.get());
  }
}
