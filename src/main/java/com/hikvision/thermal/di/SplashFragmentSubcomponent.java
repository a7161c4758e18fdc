package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.SplashFragment;

/**
 * Injector subcomponent for SplashFragment; Factory builds one per fragment instance.
 */
public interface SplashFragmentSubcomponent extends e.a.b_2<SplashFragment>{

    public interface Factory extends e.a.b_2.a_2<SplashFragment>{}
}
