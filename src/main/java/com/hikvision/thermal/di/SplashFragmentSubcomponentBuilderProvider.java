/*
 * Builds a new SplashFragment factory each time get() runs, tied to the given activity component
 * that maps this provider to SplashFragment.class.
 */
package com.hikvision.thermal.di;

class SplashFragmentSubcomponentBuilderProvider implements javax.inject.Provider<SplashFragmentSubcomponent.Factory> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  SplashFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public SplashFragmentSubcomponent.Factory get() {
    return activityComponentImpl.new SplashFragmentSubcomponentBuilder();
  }
}
