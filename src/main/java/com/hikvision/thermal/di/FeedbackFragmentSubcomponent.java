package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.setting.FeedbackFragment;

/**
 * Injects a FeedbackFragment; its Builder takes the fragment to create one.
 */
public interface FeedbackFragmentSubcomponent extends e.a.b_2<FeedbackFragment> {
  interface Builder extends e.a.b_2.a_2<FeedbackFragment> {}
}
