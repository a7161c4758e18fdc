/*
 * Injector type for GuideFragment plus the factory interface its activity-level builder
 * implements.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.login.GuideFragment;

public interface GuideFragmentSubcomponent extends dagger.android.AndroidInjector<GuideFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<GuideFragment> {}
}
