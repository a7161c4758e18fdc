/*
 * Injection contract for DispatchCenterActivity, with a nested factory type that creates its
 * injector.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.DispatchCenterActivity;

public interface DispatchCenterActivitySubcomponent extends dagger.android.AndroidInjector<DispatchCenterActivity>{

    public interface Factory extends dagger.android.AndroidInjector.Factory<DispatchCenterActivity> {}
}
