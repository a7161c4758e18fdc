package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.setting.SettingFragment;

/**
 * Injector subcomponent for SettingFragment; Factory builds one per fragment instance.
 */
public interface SettingFragmentSubcomponent extends e.a.b_2<SettingFragment> {
    public interface Factory extends e.a.b_2.a_2<SettingFragment> {}

}
