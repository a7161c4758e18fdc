/*
 * Each get() creates a fresh ActiveFragment builder as an inner object of the given activity
 * component; the field keeps that component for the provider's whole lifetime.
 */
package com.hikvision.thermal.di;

class ActiveFragmentSubcomponentBuilderProvider implements javax.inject.Provider<ActiveFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  ActiveFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public ActiveFragmentSubcomponent.Builder get() {
    return activityComponentImpl.new ActiveFragmentSubcomponentBuilder();
  }
}
