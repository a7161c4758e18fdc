/*
 * Creates a SearchViewModel on each get() call, handing it a SearchDeviceRepository fetched from
 * the stored provider. Whether view models share one repository depends on how that provider is
 * scoped.
 */
package com.hikvision.thermal.presentation.searchandlogin;

import com.hikvision.thermal.data.search.SearchDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchViewModel> {
  private final Provider<SearchDeviceRepository> searchDeviceRepositoryProvider;

  public SearchPresenterFactory(Provider<SearchDeviceRepository> searchDeviceRepositoryProvider) {
    this.searchDeviceRepositoryProvider = searchDeviceRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    return new SearchViewModel(searchDeviceRepositoryProvider.get());
  }

  public static SearchPresenterFactory create(
      Provider<SearchDeviceRepository> searchDeviceRepositoryProvider) {
    return new SearchPresenterFactory(searchDeviceRepositoryProvider);
  }
}
