package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.login.ManualLoginFragment;

/**
 * Injects a ManualLoginFragment; its Builder takes the fragment to create one.
 */
public interface ManualLoginFragmentSubcomponent extends e.a.b_2<ManualLoginFragment> {
  interface Builder extends e.a.b_2.a_2<ManualLoginFragment> {}
}
