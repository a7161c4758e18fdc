/*
 * Declares how an ActiveFragment is injected, plus the factory type that builds such injectors.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.login.active.ActiveFragment;

public interface ActiveFragmentSubcomponent extends dagger.android.AndroidInjector<ActiveFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ActiveFragment> {}
}
