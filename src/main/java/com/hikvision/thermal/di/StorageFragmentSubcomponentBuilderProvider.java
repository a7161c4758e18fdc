/*
 * Each get() yields a new StorageFragment factory created inside the held activity component, so
 * the injected fragment receives the ViewModelFactory shared across that component.
 */
package com.hikvision.thermal.di;

class StorageFragmentSubcomponentBuilderProvider implements javax.inject.Provider<StorageFragmentSubcomponent.Factory> {
  final DaggerAppComponent.ActivityComponentImpl activityComponentImpl;

  StorageFragmentSubcomponentBuilderProvider(DaggerAppComponent.ActivityComponentImpl activityComponentImpl) {
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public StorageFragmentSubcomponent.Factory get() {
    return activityComponentImpl.new StorageFragmentSubcomponentBuilder();
  }
}
