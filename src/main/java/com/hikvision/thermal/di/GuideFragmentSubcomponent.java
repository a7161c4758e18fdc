package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.login.GuideFragment;

/**
 * Injects a GuideFragment; its Builder takes the fragment to create one.
 */
public interface GuideFragmentSubcomponent extends e.a.b_2<GuideFragment> {
  interface Builder extends e.a.b_2.a_2<GuideFragment> {}
}
