package app.res;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of a module that has no binding layouts of its own: it binds nothing and
 * hands every layout on to the adapters library's mapper.
 */
public class ModuleBindingMapper extends DataBinderMapperImpl {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One dependency only: every layout is looked up in the adapters library's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }
}
