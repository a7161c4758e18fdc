/*
 * Hands out a new AboutFragment subcomponent builder on each get(), created as an inner object of
 * the stored activity component so its injections use that component's shared providers.
 */
package com.hikvision.thermal.di;

class AboutFragmentSubcomponentBuilderProvider implements javax.inject.Provider<AboutFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  AboutFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public AboutFragmentSubcomponent.Builder get() {
    return activityComponentImpl.new AboutFragmentSubcomponentBuilder();
  }
}
