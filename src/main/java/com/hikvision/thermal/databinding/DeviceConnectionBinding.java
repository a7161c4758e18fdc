/*
 * Binds one AppTypeViewModel to a connection screen, switching its title text and colour, the
 * button background and the visibility of its scroll, footer and content views on
 * viewModel.isBaseline(). Change notifications from the model and calls to setViewModel only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * writes only the view groups whose bits are set. The constructor ends with invalidateAll, so the
 * first pass writes every group.
 */
package com.hikvision.thermal.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.guardExpert.commercialvision.R;
import com.hikvision.thermal.presentation.login.AppTypeViewModel;

public class DeviceConnectionBinding extends LoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the layout ids of views that carry no binding tag to their slots in the array built by
     * mapBindings. Slots 0 to 5 are found through binding tags instead, and the constructor resets
     * those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topBar, 6);
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.jumpTip, 8);
        sViewsWithIds.put(R.id.textView, 9);
    }

    /**
     * Bit 0x1 means the model was replaced or reported all properties changed, 0x2 and 0x4 always
     * arrive together from property 11, and 0x8 is a full invalidate. The starting value -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    private final TextView titleText2;

    public DeviceConnectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 10 is the highest index used, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DeviceConnectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[7]
                , (Button) bindings[3]
                , (ScrollView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[6]
                , (LinearLayout) bindings[5]
        );
        // Views located by binding tag get their tag reset to null now that each one sits in its
        // slot.
        this.button.setTag(null);
        this.scrollView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindings[1];
        this.titleText2.setTag(null);
        this.footerText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);

        // Sets the full-invalidate bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a change noted since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration made by setViewModel. No other id is registered here,
        // so every other id is ignored.
        switch (localFieldId) {
            case 0:
                return onDeviceStateChanged(
                        (AppTypeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDeviceStateChanged(AppTypeViewModel viewModel, int fieldId) {
        // Field id 0 is data binding's all-properties id, so bit 0x1 rebinds both groups. Id 11
        // sets 0x2 for the title group and 0x4 for the button group. Returning true asks for a
        // rebind, and false leaves the views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x6L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing, because 0x8 alone already matches both masks
            // tested in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the same id that setViewModel passes to notifyPropertyChanged. Returning false
        // tells the caller that this binding has no such variable.
        if (1 == variableId) {
            setViewModel((AppTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppTypeViewModel ViewModel) {
        // Moves the change listener for local field 0 to the new model before the model is stored,
        // so its later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change noted while the views
            // are being written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleString = null;
        // Read once so every group in this pass uses the same model, even if setViewModel replaces
        // it meanwhile.
        AppTypeViewModel viewModel = this.viewModel;
        int titleColor = 0;
        Drawable buttonBackground = null;
        int wizardVisibility = 0;
        int contentVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers bits 0x1, 0x2 and 0x8, which form the title group. A null model
            // counts as isBaseline false.
            if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.isBaseline()
                boolean titleAppType = false;
                if (viewModel != null) {
                    titleAppType = viewModel.isBaseline();
                }


                if ((dirtyFlags & 0xbL) != 0) {
                    if (titleAppType) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }


                // Example: isBaseline true gives the DeviceConnectionWizard string in white, and
                // false gives ConnectedDevices in black.
                titleString = titleAppType ? titleText2.getResources().getString(R.string.DeviceConnectionWizard) :
                        titleText2.getResources().getString(R.string.ConnectedDevices);
                titleColor = ViewDataBinding.getColorFromResource(titleText2, titleAppType ? R.color.white : R.color.black);
            }
            // Mask 0xd covers bits 0x1, 0x4 and 0x8, which form the button and visibility group.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.isBaseline()
                boolean buttonAppType = false;
                if (viewModel != null) {
                    buttonAppType = viewModel.isBaseline();
                }


                if ((dirtyFlags & 0xdL) != 0) {
                    if (buttonAppType) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                }


                // Example: isBaseline true picks confirm_bg_selected, shows scrollView and
                // footerText and hides contentLayout. False picks confirm_bg_selected_tvision and
                // reverses all three visibilities.
                buttonBackground = ViewDataBinding.getDrawableFromResource(this.button, buttonAppType ? R.drawable.confirm_bg_selected : R.drawable.confirm_bg_selected_tvision);
                contentVisibility = buttonAppType ? View.GONE : View.VISIBLE;
                wizardVisibility = buttonAppType ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only after every value is computed. A property-11 change alone, 0x6,
        // passes both this test and the title test below.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, buttonBackground);
            this.scrollView.setVisibility(wizardVisibility);
            this.footerText.setVisibility(wizardVisibility);
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.titleText2.setTextColor(titleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, titleString);
        }
    }
}
