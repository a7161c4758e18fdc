package hik.business.yyrj.hikthermaldeviceconfig;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids, aliasing R as app.databinding.ResourceIds does.
 */
public final class LayoutIds {
    public static final int activity_hik_thermal_device_config = R.layout.activity_hik_thermal_device_config;
    public static final int yyrj_hikthermal_fragment_device_setting = R.layout.yyrj_hikthermal_fragment_device_setting;
}
