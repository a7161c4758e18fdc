package com.hikvision.thermal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.guardExpert.commercialvision.R;
import com.hikvision.thermal.databinding.DeviceConnectionBinding;
import com.hikvision.thermal.databinding.DeviceListBinding;
import com.hikvision.thermal.databinding.FragmentAboutBindingImpl;
import com.hikvision.thermal.databinding.SearchAndLoginBinding;
import com.hikvision.thermal.databinding.SettingItemBinding;
import com.hikvision.thermal.databinding.StorageBinding;
import com.hikvision.thermal.databinding.WelcomeScreenBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to binding classes by the root view's tag. Any layout not registered
 * here falls through to the dependency mappers from collectDependencies.
 */
public class ThermalDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTABOUT = 1;

  private static final int LAYOUT_FRAGMENTACTIVE = 2;

  private static final int LAYOUT_FRAGMENTGUIDE = 3;

  private static final int LAYOUT_FRAGMENTMAIN = 4;

  private static final int LAYOUT_FRAGMENTSEARCH = 5;

  private static final int LAYOUT_FRAGMENTSTORAGE = 6;

  private static final int LAYOUT_SETTINGFRAGMENT = 7;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local ids start at 1 to keep 0 meaning
   * "not handled here".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);
  static {
    layoutIds.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    layoutIds.put(R.layout.fragment_active, LAYOUT_FRAGMENTACTIVE);
    layoutIds.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(R.layout.fragment_storage, LAYOUT_FRAGMENTSTORAGE);
    layoutIds.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Translates the resource id into the local 1..7 switch key. An unknown layout gives 0 and
    // ends up returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound layout must carry its "layout/<name>_0" tag on the root view. A missing tag means
      // the view was not inflated from a data-binding layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUT: {
          // Only the "_0" tag variant is accepted. Any other tag for a known layout is rejected
          // rather than bound with the wrong class.
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVE: {
          if ("layout/fragment_active_0".equals(tag)) {
            // The binding class names do not follow the layout names, for example fragment_active
            // maps to SearchAndLoginBinding. Keep the pairs aligned with the layouts.
            return new SearchAndLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new DeviceConnectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new WelcomeScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new DeviceListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORAGE: {
          if ("layout/fragment_storage_0".equals(tag)) {
            return new StorageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new SettingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Returning null lets the caller try the next mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty view array cannot be bound and yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, a multi-root binding still requires a tag on the first view. No known
    // layout is bound from multiple roots, so this path always returns null.
    if(layoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  /**
   * Dependency mappers are consulted for layouts that this mapper does not claim. The initial
   * capacity of 8 matches the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new hik.business.yyrj.deviceconfig.DeviceConfigDataBinderMapper());
    result.add(new hik.business.yyrj.hikthermaldeviceconfig.HikThermalDeviceConfigDataBinderMapper());
    // Interim (start): the three commented mappers are not in the build yet (their bindings are the
    // album, live and tvonline issues'); the lines come back when they are.
    result.add(new app.databinding.LayoutBinderMapper());
    // result.add(new app.resources3.OnlineDataBinderMapper());
    result.add(new app.res.ModuleBindingMapper());
    result.add(new app.ui.ids.SharedBindingMapper());
    // result.add(new app.databinding2.AppDataBinderMapper());
    return result;
  }
}
