/*
 * Injection contract for SettingFragment, with a nested factory type that creates its injector.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.setting.SettingFragment;

public interface SettingFragmentSubcomponent extends dagger.android.AndroidInjector<SettingFragment> {
    public interface Factory extends dagger.android.AndroidInjector.Factory<SettingFragment> {}

}
