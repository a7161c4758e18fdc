/*
 * Injector contract for AboutFragment, with a nested factory type that creates an injector for
 * each fragment instance.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.setting.AboutFragment;

public interface AboutFragmentSubcomponent extends dagger.android.AndroidInjector<AboutFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<AboutFragment> {}
}
