package com.hikvision.thermal.presentation.setting;

import dagger.internal.Factory;

public final class StorageViewModelFactory implements Factory<StorageViewModel> {
  private static final StorageViewModelFactory INSTANCE = new StorageViewModelFactory();

  @Override
  public StorageViewModel get() {
    return new StorageViewModel();
  }

  public static StorageViewModelFactory getInstance() {
    return INSTANCE;
  }
}
