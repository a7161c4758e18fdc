package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.splashguide.UserGuideFragment;

/**
 * Injector subcomponent for UserGuideFragment; Factory builds one per fragment instance.
 */
public interface UserGuideFragmentSubcomponent extends e.a.b_2<UserGuideFragment> {

    public interface Factory extends e.a.b_2.a_2<UserGuideFragment>{}
}
