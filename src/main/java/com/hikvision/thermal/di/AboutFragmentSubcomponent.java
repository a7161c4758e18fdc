package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.setting.AboutFragment;

/**
 * Injects an AboutFragment; its Builder takes the fragment to create one.
 */
public interface AboutFragmentSubcomponent extends e.a.b_2<AboutFragment> {
  interface Builder extends e.a.b_2.a_2<AboutFragment> {}
}
