/*
 * Each get() returns a separate ManualLoginFragment builder created inside the stored activity
 * component, so the fragment it later injects receives that component's shared ViewModelFactory
 * and SettingConfig.
 */
package com.hikvision.thermal.di;

class ManualLoginFragmentSubcomponentBuilderProvider implements javax.inject.Provider<ManualLoginFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  ManualLoginFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public ManualLoginFragmentSubcomponent.Builder get() {
    return activityComponentImpl.new ManualLoginFragmentSubcomponentBuilder();
  }
}
