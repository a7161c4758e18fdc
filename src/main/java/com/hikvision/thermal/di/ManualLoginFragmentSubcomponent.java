/*
 * Injector contract for ManualLoginFragment, whose nested Builder creates an injector for a given
 * fragment instance.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.login.ManualLoginFragment;

public interface ManualLoginFragmentSubcomponent extends dagger.android.AndroidInjector<ManualLoginFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ManualLoginFragment> {}
}
