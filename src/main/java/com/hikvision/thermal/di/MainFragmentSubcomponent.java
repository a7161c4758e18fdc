/*
 * Defines the MainFragment injector and its factory, implemented by a builder inside the activity
 * component.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.MainFragment;

public interface MainFragmentSubcomponent extends dagger.android.AndroidInjector<MainFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<MainFragment> {
    }
}
