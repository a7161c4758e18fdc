/*
 * Returns a new FeedbackFragment builder per get(), made as an inner instance of the stored
 * activity component, which registers this provider under FeedbackFragment.class in
 * fragmentInjectorMap.
 */
package com.hikvision.thermal.di;

class FeedbackFragmentSubcomponentBuilderProvider implements javax.inject.Provider<FeedbackFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  FeedbackFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public FeedbackFragmentSubcomponent.Builder get() {
    return activityComponentImpl.new FeedbackFragmentSubcomponentBuilder();
  }
}
