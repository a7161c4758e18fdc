/*
 * Injection contract for SplashFragment, with a nested factory type that creates its injector.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.SplashFragment;

public interface SplashFragmentSubcomponent extends dagger.android.AndroidInjector<SplashFragment>{

    public interface Factory extends dagger.android.AndroidInjector.Factory<SplashFragment>{}
}
