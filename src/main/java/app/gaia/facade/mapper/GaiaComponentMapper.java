package app.gaia.facade.mapper;

import app.gaia.facade.lifecycle.GaiaLifecycle;

import java.util.List;
import java.util.Map;

/**
 * Generated per component under hik.pm.frame.gaia.generate: fills in the component's api classes
 * and lifecycle listeners.
 */
public interface GaiaComponentMapper {
    /**
     * Adds to the caller's map and list instead of returning new ones, so several mappers can fill
     * the same collections.
     */
    void loadApis(Map<String, Class> apis);

    void loadLifecycles(List<Class<? extends GaiaLifecycle>> lifecycles);
}
