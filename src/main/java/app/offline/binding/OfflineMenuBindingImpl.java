/*
 * Binds an OfflineViewModel's observable title to titleText on the offline menu screen; every
 * other view is only located and exposed. setModel, invalidateAll and title-field callbacks each
 * set a bit in dirtyFlags and request a rebind. executeBindings then takes and clears the bits
 * under the lock, re-registers observable slot 0 on the current model's title field and writes its
 * value.
 */
package app.offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.LayoutTypes;
import app.databinding.ResourceIds;
import hik.business.yyrj.offlinethermal.presentation.offline.FunctionMenu;
import hik.business.yyrj.offlinethermal.presentation.offline.OfflineViewModel;
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer;

public class OfflineMenuBindingImpl extends OfflineMenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids for binding slots 2 to 12. Slot 0 (the root FrameLayout) and slot 1 (titleText) are
     * not listed; they come from the view tags mapBindings reads, which the constructor then
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    public OfflineMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    static {
        sViewsWithIds.put(ResourceIds.topBar, 2);
        sViewsWithIds.put(ResourceIds.cancelBtn, 3);
        sViewsWithIds.put(ResourceIds.savePicture, 4);
        sViewsWithIds.put(ResourceIds.thermalImage, 5);
        sViewsWithIds.put(ResourceIds.rectangleContainer, 6);
        sViewsWithIds.put(ResourceIds.boxTempContainer, 7);
        sViewsWithIds.put(ResourceIds.box1TempDescription, 8);
        sViewsWithIds.put(ResourceIds.box2TempDescription, 9);
        sViewsWithIds.put(ResourceIds.box3TempDescription, 10);
        sViewsWithIds.put(ResourceIds.functionMenu, 11);
        sViewsWithIds.put(ResourceIds.testImage, 12);
    }

    private OfflineMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves the single observable slot used for the title field. bindings[0] is the root
        // that becomes mainLayout, and bindings[1] is the tagged titleText.
        super(bindingComponent, root, 1
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (FunctionMenu) bindings[11]
                , (TextView) bindings[1]
                , (FrameLayout) bindings[0]
                ,(SonGoKuBoxContainer) bindings[6]
                , (TextView) bindings[4]
                , (ImageView) bindings[12]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[2]
        );
        this.titleText.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case LayoutTypes.LAYOUT_ALARM_MESSAGE_DETAIL_FRAGMENT:
                setModel((OfflineViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setModel(OfflineViewModel model) {
        // Bit 2 falls inside mask 7, so the next pass rereads the title from the new model and
        // moves the slot 0 registration to it; a null model clears titleText.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(LayoutTypes.LAYOUT_ALARM_MESSAGE_DETAIL_FRAGMENT);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone already matches mask 7, so assigning rather than ORing loses nothing.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        // Only a change reported with fieldId equal to LayoutTypes.LAYOUT_NONE sets bit 1 and
        // returns true, which asks for a rebind; other ids are ignored.
        if (fieldId != LayoutTypes.LAYOUT_NONE) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String timeGet1Text = null;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Any of the three bits triggers the same work, so even a lone title change re-registers
        // slot 0 and rereads the field. Example: flags 1 give 7 & 1 = 1, so the title is read and
        // written to titleText.
        OfflineViewModel model2 = this.model;
        // bits: 1 = title field, 2 = model, 4 = full rebind
        if ((7 & dirtyFlags2) != 0) {
            ObservableField<String> titleField;
            if (model2 != null) {
                titleField = model2.getTitle();
            } else {
                titleField = null;
            }
            updateRegistration(0, titleField);
            if (titleField != null) {
                timeGet1Text = titleField.get();
            }
        }
        // Uses the same mask as the read above, so the initial null of timeGet1Text reaches
        // titleText only when the model or its title field is null.
        if ((7 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.titleText, timeGet1Text);
        }
    }

}
