/*
 * Injection contract for FeedbackFragment; its Builder is the factory type the activity component
 * implements.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.setting.FeedbackFragment;

public interface FeedbackFragmentSubcomponent extends dagger.android.AndroidInjector<FeedbackFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<FeedbackFragment> {}
}
