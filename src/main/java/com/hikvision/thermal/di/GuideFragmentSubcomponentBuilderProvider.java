/*
 * Supplies a fresh GuideFragment builder on every get(); the builder belongs to the stored
 * activity component, so its injections draw on that component's providers.
 */
package com.hikvision.thermal.di;

class GuideFragmentSubcomponentBuilderProvider implements javax.inject.Provider<GuideFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  GuideFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public GuideFragmentSubcomponent.Builder get() {
    return activityComponentImpl.new GuideFragmentSubcomponentBuilder();
  }
}
