/*
 * Resolves a data binding object for an inflated view from its layout id and the tag on its root
 * view, and lists further mappers for layouts it does not handle itself. A static table maps each
 * of two layout ids to a LayoutType; getDataBinder looks up that kind, checks the view's tag
 * against the one expected string for that layout and builds the matching binding class.
 */
package hik.business.yyrj.hikthermaldeviceconfig;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ModuleBindingMapper;
import app.ui.ids.SharedBindingMapper;
import hik.business.yyrj.hikthermaldeviceconfig.databinding.DeviceSettingBindingImpl;
import hik.business.yyrj.hikthermaldeviceconfig.databinding.TestDownloadBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class HikThermalDeviceConfigDataBinderMapper extends DataBinderMapper {

    /**
     * Keys are layout ids and values are LayoutType constants; the capacity of 2 matches the two
     * entries added below.
     */
    private static final SparseIntArray LAYOUT_IDS =
            new SparseIntArray(2);

    static {
        LAYOUT_IDS.put(LayoutIds.activity_hik_thermal_device_config, LayoutType.ACTIVITY);
        LAYOUT_IDS.put(LayoutIds.yyrj_hikthermal_fragment_device_setting, LayoutType.FRAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, which equals LayoutType.NONE, so any
        // layout not in the table falls through to the null return.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case LayoutType.ACTIVITY: {
                        // The tag must match exactly, including the _0 suffix; any other non-null
                        // tag, such as one without the suffix, throws below instead of returning
                        // null.
                        if ("layout/activity_hik_thermal_device_config_0".equals(tag)) {
                            return new TestDownloadBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_hik_thermal_device_config is invalid. Received: " + tag);
                    }
                    case LayoutType.FRAGMENT: {
                        if ("layout/yyrj_hikthermal_fragment_device_setting_0".equals(tag)) {
                            return new DeviceSettingBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for yyrj_hikthermal_fragment_device_setting is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is examined: for a layout in the table a null tag throws, and
        // otherwise the method returns null, as it does for a null or empty array.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds the three mappers returned for the binding library to consult for layouts this
        // mapper answers with null; the capacity matches the three added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ModuleBindingMapper());
        result.add(new SharedBindingMapper());
        return result;
    }
}
