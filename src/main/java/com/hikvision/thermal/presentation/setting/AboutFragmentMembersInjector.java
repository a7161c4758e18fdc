/*
 * Writes the view model factory and the app type view model straight into AboutFragment's fields,
 * so those fields cannot be private. Each method does one plain assignment.
 */
package com.hikvision.thermal.presentation.setting;

import androidx.lifecycle.ViewModelProvider;
import com.hikvision.thermal.presentation.login.AppTypeViewModel;
import dagger.MembersInjector;

public final class AboutFragmentMembersInjector {
  public static void injectViewModelFactory(AboutFragment instance, ViewModelProvider.Factory value) {
    instance.viewModelFactory = value;
  }

  public static void injectAppTypeViewModel(AboutFragment instance, AppTypeViewModel value) {
    instance.appTypeViewModel = value;
  }
}
