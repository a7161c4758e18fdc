/*
 * Binds a SearchViewModel to the device search screen. It drives the title text, the list
 * container, the divider, the status text, the root background and the ripple widget's state,
 * colors and icon. Changes arrive through two observed slots, the view model itself and its
 * device-name field, and the change handlers turn each one into a bit in mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock, and re-reads only the getters
 * whose mask overlaps them. The constructor calls invalidateAll, so the first pass binds every
 * view.
 */
package com.hikvision.thermal.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.guardExpert.commercialvision.R;
import com.hikvision.thermal.presentation.binding.EternalRippleKtKt;
import com.hikvision.thermal.presentation.searchandlogin.SearchViewModel;
import com.hikvision.thermal.presentation.widget.EternalRipple;
import com.hikvision.thermal.presentation.widget.RippleState;

public class DeviceListBinding extends SearchDevicesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to fixed slots 5–9 in the array
     * built by mapBindings; slots 0–4 hold the root and the tagged, bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x200, a bit that every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.deviceNotFoundCard, 5);
        sViewsWithIds.put(R.id.topBar, 6);
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.deviceListRV, 8);
        sViewsWithIds.put(R.id.deviceNotFoundTip, 9);
    }

    public DeviceListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             View root) {
        // Ten slots: 0 is the root, 1–4 are the bound views and 5–9 are the ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private DeviceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 2 is the local field count: slot 0 holds the device-name field and slot 1 the view
        // model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (ImageButton) bindings[7]
                , (FrameLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (View) bindings[5]
                , (TextView) bindings[9]
                , (EternalRipple) bindings[3]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[6]
        );
        // Clears the tags that mapBindings used to find the bound views, so those tag values do
        // not stay on the views.
        titleText.setTag(null);
        listContainer.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        searchRipple.setTag(null);
        statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including bits set by a field change that has not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone already passes every mask in
            // executeBindings, so any bits it replaces would add nothing.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(
            ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends when set; any other
        // id returns false, and then no rebind is scheduled for it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    // Maps the view model's property ids to the dirty-flag bits read in executeBindings
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId
    ) {
        // For example, property 23 sets 0x10, which only the 0x212 mask tests, so the next pass
        // re-reads the search state and calls setRippleStatus and nothing else.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property ids not listed here return false, so they schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelBaselineMboundView0DrawableDrawableAndroidDrawableSearchBgTvisionViewModelBaselineMboundView0DrawableDrawableAndroidDrawableSearchBg = null;
        RippleState viewModelSearchState = null;
        int viewModelNotFailedBasegroundButtonStatusTextVISIBLEGONE = 0;
        int viewModelHasDevicesListContainerVISIBLEGONE = 0;
        int viewModelFailedDividerVISIBLEGONE = 0;
        int viewModelRippleColorTint = 0;
        int viewModelRippleColor = 0;
        int viewModelHintRes = 0;
        int viewModelIconRes = 0;
        boolean viewModelHasDevices = false;
        ObservableField<String> title = null;
        boolean viewModelBaseline = false;
        boolean viewModelNotFailed = false;
        boolean viewModelFailed = false;
        // Read once into a local; if it is null every value keeps its default here: a null title,
        // 0 resource ids, false flags and therefore GONE visibilities and the second background
        // drawable.
        SearchViewModel viewModel = this.viewModel;
        String titleGet = null;

        // 0x3ff covers bits 0x1 through 0x200, which are all the bits the change handlers,
        // setViewModel and invalidateAll can set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x203L) != 0) {
                title = viewModel != null ? viewModel.getDeviceNameField() : null;

                // Registering slot 0 on each read moves the listener to whatever field the view
                // model returns now; a null title unregisters the slot.
                updateRegistration(0, title);

                if (title != null) {
                    titleGet = title.get();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                if (viewModel != null) {
                    viewModelIconRes = viewModel.getIconRes();
                }
            }
            if ((dirtyFlags & 0x212L) != 0) {
                if (viewModel != null) {
                    viewModelSearchState = viewModel.getSearchState();
                }
            }

            // Bit 0x8 comes from property 16; the list container is VISIBLE only while the view
            // model reports devices.
            if ((dirtyFlags & 0x20aL) != 0) {
                if (viewModel != null) {
                    viewModelHasDevices = viewModel.getHasDevices();
                }
                if ((dirtyFlags & 0x20aL) != 0) {
                    if (viewModelHasDevices) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                viewModelHasDevicesListContainerVISIBLEGONE = viewModelHasDevices ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x222L) != 0) {
                if (viewModel != null) {
                    viewModelRippleColor = viewModel.getRippleColor();
                }
            }
            if ((dirtyFlags & 0x242L) != 0) {
                if (viewModel != null) {
                    viewModelRippleColorTint = viewModel.getRippleColorTint();
                }
            }
            // Mask 0x202 has no property bit, so both failure flags refresh only when the view
            // model is set again or everything is invalidated.
            if ((dirtyFlags & 0x202L) != 0) {
                if (viewModel != null) {
                    viewModelNotFailed = viewModel.isNotFailed();
                    viewModelFailed = viewModel.isFailed();
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (viewModelNotFailed) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (viewModelFailed) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // The status text shows while not failed and the divider shows while failed; with
                // no view model both flags are false and both views are GONE.
                viewModelNotFailedBasegroundButtonStatusTextVISIBLEGONE = viewModelNotFailed ? View.VISIBLE : View.GONE;
                viewModelFailedDividerVISIBLEGONE = viewModelFailed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelHintRes = viewModel.getHintRes();
                }
            }
            if ((dirtyFlags & 0x206L) != 0) {
                if (viewModel != null) {
                    viewModelBaseline = viewModel.isBaseline();
                }
                if ((dirtyFlags & 0x206L) != 0) {
                    if (viewModelBaseline) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // A true baseline picks search_bg, otherwise the other search background; both are
                // resolved through the root view.
                viewModelBaselineMboundView0DrawableDrawableAndroidDrawableSearchBgTvisionViewModelBaselineMboundView0DrawableDrawableAndroidDrawableSearchBg = viewModelBaseline ? ViewDataBinding.getDrawableFromResource(mboundView0, R.drawable.search_bg) : ViewDataBinding.getDrawableFromResource(mboundView0, R.drawable.search_bg_tvision);
            }
        }
        // Each view write uses the same mask as its read, so a view is touched only when a value
        // it depends on may have changed.
        if ((dirtyFlags & 0x203L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            this.listContainer.setVisibility(viewModelHasDevicesListContainerVISIBLEGONE);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.divider.setVisibility(viewModelFailedDividerVISIBLEGONE);
            this.statusText.setVisibility(viewModelNotFailedBasegroundButtonStatusTextVISIBLEGONE);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelBaselineMboundView0DrawableDrawableAndroidDrawableSearchBgTvisionViewModelBaselineMboundView0DrawableDrawableAndroidDrawableSearchBg);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            // Each of the four ripple properties has its own bit, so a start-color change
            // (property 10, bit 0x20) calls only setRippleStartColor.
            EternalRippleKtKt.setRippleStatus(this.searchRipple, viewModelSearchState);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            EternalRippleKtKt.setRippleStartColor(this.searchRipple, viewModelRippleColor);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            EternalRippleKtKt.setRippleEndColor(this.searchRipple, viewModelRippleColorTint);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            EternalRippleKtKt.setRippleIcon(this.searchRipple, viewModelIconRes);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // hintRes is a string resource id, so it goes through setText(int).
            this.statusText.setText(viewModelHintRes);
        }
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        // Registering the view model in slot 1 routes its property notifications to
        // onChangeViewModel; registering another one moves the listener off the previous one.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 20 is the variable id that setVariable accepts for this view model.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            // Any other variable id is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

}
