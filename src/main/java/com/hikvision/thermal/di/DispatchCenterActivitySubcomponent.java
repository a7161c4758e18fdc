package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.DispatchCenterActivity;

/**
 * Injector subcomponent for DispatchCenterActivity; Factory builds one per activity instance.
 */
public interface DispatchCenterActivitySubcomponent extends e.a.b_2<DispatchCenterActivity>{

    public interface Factory extends e.a.b_2.a_2<DispatchCenterActivity> {}
}
