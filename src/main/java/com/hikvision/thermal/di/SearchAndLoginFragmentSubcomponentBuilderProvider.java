/*
 * Produces a new SearchAndLoginFragment factory on each get(), created as an inner object of the
 * held activity component, which lists this provider under SearchAndLoginFragment.class.
 */
package com.hikvision.thermal.di;

class SearchAndLoginFragmentSubcomponentBuilderProvider implements javax.inject.Provider<SearchAndLoginFragmentSubcomponent.Factory> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  SearchAndLoginFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public SearchAndLoginFragmentSubcomponent.Factory get() {
    return activityComponentImpl.new SearchAndLoginFragmentSubcomponentBuilder();
  }
}
