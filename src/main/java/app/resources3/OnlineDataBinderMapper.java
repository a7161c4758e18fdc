/*
 * Resolves the fragment_online layout id to a binding instance for the data-binding framework and
 * lists further mappers to consult. A one-entry table turns the layout id into a local id. The
 * root view's tag is then checked against the expected layout tag before the binding is built.
 * Layouts missing from the table return null, leaving them to the mappers from
 * collectDependencies.
 */
package app.resources3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AppDataBinderMapper;
import app.ui.ids.SharedBindingMapper;
import app.tvonline.databinding.PlayerLayoutBindingImpl;

public class OnlineDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_online, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why only positive local ids count
    // as known layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // The root's tag must equal this string exactly; any other tag raises
          // IllegalArgumentException instead of returning null.
          if ("layout/fragment_online_0".equals(tag)) {
            return new PlayerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The framework also queries these four mappers, covering the base adapters and layouts from
    // the other listed modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.res.ModuleBindingMapper());
    result.add(new SharedBindingMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }
}
