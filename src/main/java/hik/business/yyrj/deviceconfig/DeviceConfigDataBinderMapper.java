/*
 * Lets Android data binding build a DeviceConfigBindingImpl for the fragment_device_setting
 * layout. It checks that the inflated root view carries the expected layout tag. Layouts this
 * module does not list return null, and the mapper list from collectDependencies then resolves
 * them.
 */
package hik.business.yyrj.deviceconfig;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.res.ModuleBindingMapper;
import app.ui.ids.SharedBindingMapper;
import hik.business.yyrj.deviceconfig.databinding.DeviceConfigBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DeviceConfigDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

    static {
        // Maps the layout resource id to this mapper's own index 1, so the lookup can tell known
        // layouts from unknown ones.
        layoutIdLookup.put(LayoutResources.fragment_device_setting, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so any result above 0 means the layout
        // belongs to this module.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId != 1) {
                return null;
            } else {
                // The tag must match exactly. A tag of "layout/fragment_device_setting_0" builds
                // the binding, and any other non-null tag throws below.
                if ("layout/fragment_device_setting_0".equals(tag)) {
                    return new DeviceConfigBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_setting is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layout) {
        // Never builds a binding from several root views. It only throws when a known layout's
        // first view has no tag.
        if (views != null && views.length != 0 && layoutIdLookup.get(layout) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Registers the base adapters, module and shared mappers as dependencies.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ModuleBindingMapper());
        result.add(new SharedBindingMapper());
        return result;
    }
}
