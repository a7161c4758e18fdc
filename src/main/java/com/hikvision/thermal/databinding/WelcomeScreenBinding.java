/*
 * Binds an AppTypeViewModel to a welcome screen, tinting an icon and showing or hiding searchCard
 * depending on viewModel.isBaseline(). Setting the model, or a change the model reports, marks
 * bits in mDirtyFlags and requests a rebind. executeBindings then clears the bits and, when any of
 * the three is set, recomputes and writes both values together.
 */
package com.hikvision.thermal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.guardExpert.commercialvision.R;
import com.hikvision.thermal.presentation.login.AppTypeViewModel;
import com.hikvision.thermal.presentation.widget.ShadowRL;

public class WelcomeScreenBinding extends WelcomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 10 are found by layout id. Slots 0 to 2, which hold the root frame, searchCard
     * and the icon, come from binding tags that the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.toSettingImageButton, 4);
        sViewsWithIds.put(R.id.welcomeTip, 5);
        sViewsWithIds.put(R.id.imageManagerCard, 6);
        sViewsWithIds.put(R.id.pictureContainer, 7);
        sViewsWithIds.put(R.id.manualLoginTitle, 8);
        sViewsWithIds.put(R.id.searchOnlineCard, 9);
        sViewsWithIds.put(R.id.onlineSearchTitle, 10);
    }

    /**
     * 0x1 means a replaced model or all properties changed, 0x2 means property 11 changed, and 0x4
     * is a full invalidate. The starting -1 is overwritten by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final ImageView iconImage;

    public WelcomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 11 slots cover indices up to the highest one used, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WelcomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ShadowRL) bindings[6]
                , (CardView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (CardView) bindings[9]
                , (ImageButton) bindings[4]
                , (TextView) bindings[5]
        );
        this.searchCard.setTag(null);
        // The icon is held only by this subclass, and it is the view whose tint follows the model.
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged(
                        (AppTypeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(AppTypeViewModel viewModel, int fieldId) {
        // Field id 0 is data binding's all-properties id. Only ids 0 and 11 cause a rebind; any
        // other property change returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches the 0x7 mask, so the first pass writes both values.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 matches the id passed to notifyPropertyChanged in setViewModel.
        if (1 == variableId) {
            setViewModel((AppTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppTypeViewModel ViewModel) {
        // The listener moves to the new model before the model is stored, so its later changes
        // reach onViewModelChanged.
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
            // Snapshotting and clearing under the lock keeps changes that arrive during the pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppTypeViewModel viewModel = this.viewModel;
        int iconTint = 0;
        int searchCardVisibility = 0;

        // Every bit this class sets lies within 0x7, so any pending change recomputes both the
        // tint and the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.isBaseline()
            boolean defaultAppType = false;
            if (viewModel != null) {
                defaultAppType = viewModel.isBaseline();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (defaultAppType) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // Example: isBaseline true tints with colorCommonLightBlue and shows searchCard.
            // False, which includes a null model, tints with colorCommonGreen and hides the card
            // with GONE.
            iconTint = ViewDataBinding.getColorFromResource(iconImage, defaultAppType ? R.color.colorCommonLightBlue :
                    R.color.colorCommonGreen);
            searchCardVisibility = defaultAppType ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.searchCard.setVisibility(searchCardVisibility);
            // Image tinting needs API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconTint));
            }
        }
    }
}
