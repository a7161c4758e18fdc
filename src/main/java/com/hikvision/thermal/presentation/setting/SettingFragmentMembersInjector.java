/*
 * Writes the injected view model factory straight into SettingFragment's field, so that field
 * cannot be private.
 */
package com.hikvision.thermal.presentation.setting;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class SettingFragmentMembersInjector {
  public static void injectViewModelFactory(SettingFragment instance, ViewModelProvider.Factory value) {
    instance.viewModelFactory = value;
  }
}
