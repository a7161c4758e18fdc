/*
 * Returns a fresh SettingFragment factory per get(), built within the stored activity component so
 * the fragment it injects gets that component's shared ViewModelFactory.
 */
package com.hikvision.thermal.di;

class SettingFragmentSubcomponentBuilderProvider implements javax.inject.Provider<SettingFragmentSubcomponent.Factory> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  SettingFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public SettingFragmentSubcomponent.Factory get() {
    return activityComponentImpl.new SettingFragmentSubcomponentBuilder();
  }
}
