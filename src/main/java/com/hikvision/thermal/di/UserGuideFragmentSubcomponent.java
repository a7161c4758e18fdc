/*
 * Injection contract for UserGuideFragment, with a nested factory type that creates its injector.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.splashguide.UserGuideFragment;

public interface UserGuideFragmentSubcomponent extends dagger.android.AndroidInjector<UserGuideFragment> {

    public interface Factory extends dagger.android.AndroidInjector.Factory<UserGuideFragment>{}
}
