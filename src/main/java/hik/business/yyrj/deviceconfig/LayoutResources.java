package hik.business.yyrj.deviceconfig;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids, aliasing R as ResourceIds does.
 */
public final class LayoutResources {
    public static final int fragment_device_setting = R.layout.fragment_device_setting;
}
