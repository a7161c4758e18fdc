/*
 * Injection contract for StorageFragment, with a nested factory type that creates its injector.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.setting.StorageFragment;

public interface StorageFragmentSubcomponent extends dagger.android.AndroidInjector<StorageFragment> {
    public interface Factory extends dagger.android.AndroidInjector.Factory<StorageFragment> {}

}
