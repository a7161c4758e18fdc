/*
 * Creates a new MainFragment builder for each get() call, bound to the activity component passed
 * in, whose fragmentInjectorMap keys this provider by MainFragment.class.
 */
package com.hikvision.thermal.di;

class MainFragmentSubcomponentBuilderProvider implements javax.inject.Provider<MainFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  MainFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public MainFragmentSubcomponent.Builder get() {
    return activityComponentImpl.new MainFragmentSubcomponentBuilder();
  }
}
