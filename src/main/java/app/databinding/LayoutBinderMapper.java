/*
 * Turns a layout ID and an inflated root view into the generated binding object for that layout,
 * for the four layouts in its static table, and supplies four other mappers through
 * collectDependencies. getDataBinder looks the layout ID up in the table, requires the root view's
 * tag to equal the expected layout tag string, and then constructs the binding class for that
 * case; a layout absent from the table gives null. The View[] overload only looks up the layout
 * and checks that the first view has a tag, and it returns null on every path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.offline.binding.AlarmPageBindingImpl;
import app.offline.binding.MessageListBindingImpl;
import app.offline.binding.OfflineMenuBindingImpl;
import app.offline.binding.OnlineFragmentBinding;
import app.res.ModuleBindingMapper;
import app.ui.ids.SharedBindingMapper;
import app.databinding2.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource ID to a case number in getDataBinder's switch; SparseIntArray.get
     * returns 0 for a missing key, which matches LayoutTypes.LAYOUT_NONE, so a result of 0 or
     * below means the layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_CODES = new SparseIntArray(4);
    static {
        INTERNAL_LAYOUT_CODES.put(LayoutIds.alarm_message_detail_fragment, LayoutTypes.LAYOUT_ALARM_MESSAGE_DETAIL_FRAGMENT);
        // Stores the bare number 2, which the case 2 label below must match; LayoutTypes declares
        // no name for that value.
        INTERNAL_LAYOUT_CODES.put(LayoutIds.alarm_message_fragment, 2);
        INTERNAL_LAYOUT_CODES.put(LayoutIds.fragment_off_line, LayoutTypes.LAYOUT_FRAGMENT_OFF_LINE);
        INTERNAL_LAYOUT_CODES.put(LayoutIds.online_fragment_re, LayoutTypes.LAYOUT_ONLINE_FRAGMENT_RE);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_CODES.get(layoutId);
        if(localizedLayoutId > 0) {
            // Once the layout is known to this table, a view without a tag throws instead of
            // yielding null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LayoutTypes.LAYOUT_ALARM_MESSAGE_DETAIL_FRAGMENT: {
                    // The tag must equal this exact string; a view carrying another tag, for
                    // example one from a different layout, gets an IllegalArgumentException rather
                    // than a binding of the wrong type.
                    if("layout/alarm_message_detail_fragment_0".equals(tag)) {
                        return new AlarmPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for alarm_message_detail_fragment is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/alarm_message_fragment_0".equals(tag)) {
                        return new MessageListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for alarm_message_fragment is invalid. Received: " + tag);
                }
                case  LayoutTypes.LAYOUT_FRAGMENT_OFF_LINE: {
                    if("layout/fragment_off_line_0".equals(tag)) {
                        return new OfflineMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_off_line is invalid. Received: " + tag);
                }
                case  LayoutTypes.LAYOUT_ONLINE_FRAGMENT_RE: {
                    if("layout/online_fragment_re_0".equals(tag)) {
                        return new OnlineFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for online_fragment_re is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table lookup, so the read of views[0]
        // below never goes out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_CODES.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below; each call builds a new list with new
        // mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ModuleBindingMapper());
        result.add(new SharedBindingMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }
}
