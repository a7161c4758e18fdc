package com.hikvision.thermal.presentation.setting;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class StorageFragmentMembersInjector {
  public static void injectViewModelFactory(StorageFragment instance, ViewModelProvider.Factory value) {
    instance.viewModelFactory = value;
  }
}
