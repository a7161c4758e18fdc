/*
 * Concrete binding for the message list layout that only locates views. The constructor pulls
 * eight views out of the layout, hands seven to the base class and keeps the root LinearLayout
 * itself. With no observable fields and no variables, the dirty-flag methods just schedule and
 * then clear an empty bind pass.
 */
package app.offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceIds;

public class MessageListBindingImpl extends MessageListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 are found by view id; slot 0, the root, is resolved by mapBindings from its
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;



    public MessageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(ResourceIds.backIv, 1);
        sViewsWithIds.put(ResourceIds.moreDark, 2);
        sViewsWithIds.put(ResourceIds.timeDashLine, 3);
        sViewsWithIds.put(ResourceIds.messageList, 4);
        sViewsWithIds.put(ResourceIds.suspensionBar, 5);
        sViewsWithIds.put(ResourceIds.message_date, 6);
        sViewsWithIds.put(ResourceIds.ovalRl, 7);
    }

    private MessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing is observed; the casts fix which array index fills
        // each base-class view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[4]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[5]
                , (View) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}
