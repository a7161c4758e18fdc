/*
 * Hands out a fresh UserGuideFragment factory on every get(), built as an inner object of the
 * stored activity component and keyed there by UserGuideFragment.class.
 */
package com.hikvision.thermal.di;

class UserGuideFragmentSubcomponentBuilderProvider implements javax.inject.Provider<UserGuideFragmentSubcomponent.Factory> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  UserGuideFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public UserGuideFragmentSubcomponent.Factory get() {
    return activityComponentImpl.new UserGuideFragmentSubcomponentBuilder();
  }
}
