/*
 * Each get() makes a new ActivityComponentBuilder inner object of the given DaggerAppComponent and
 * returns it as the factory for DispatchCenterActivity injectors.
 */
package com.hikvision.thermal.di;

class DispatchCenterFactoryProvider implements javax.inject.Provider<DispatchCenterActivitySubcomponent.Factory> {
    final DaggerAppComponent component;

    DispatchCenterFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public DispatchCenterActivitySubcomponent.Factory get() {
        return component.new ActivityComponentBuilder();
    }
}
