package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.setting.StorageFragment;

/**
 * Injector subcomponent for StorageFragment; Factory builds one per fragment instance.
 */
public interface StorageFragmentSubcomponent extends e.a.b_2<StorageFragment> {
    public interface Factory extends e.a.b_2.a_2<StorageFragment> {}

}
