package app.thermal.online.res;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids, aliasing R as ResourceIds does.
 */
public final class LayoutResources {
    /**
     * Same int as R.layout.activity_thermal_online.
     */
    public static final int activity_thermal_online = R.layout.activity_thermal_online;
}
