package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.login.active.ActiveFragment;

/**
 * Injects an ActiveFragment; its Builder takes the fragment to create one.
 */
public interface ActiveFragmentSubcomponent extends e.a.b_2<ActiveFragment> {
  interface Builder extends e.a.b_2.a_2<ActiveFragment> {}
}
