package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.MainFragment;

/**
 * Injects a MainFragment; its Builder takes the fragment to create one.
 */
public interface MainFragmentSubcomponent extends e.a.b_2<MainFragment> {
    interface Builder extends e.a.b_2.a_2<MainFragment> {
    }
}
