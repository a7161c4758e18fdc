/*
 * Binds a StorageViewModel to the storage screen: total-space text in the title, used-space text
 * in the subtitle, and cache-size text in a second text view. It also drives the formatted
 * free-space and percentage strings, the progress bar, a warning color and the back-button click
 * listener. Six observable fields of the view model each take one registration slot, and a change
 * in slot n sets bit 1<<n in mDirtyFlags, while 0x40 marks a new view model and 0x80 a full
 * invalidate. executeBindings copies and clears the flags, then re-reads and rewrites only the
 * groups whose mask meets a set bit. The view model object itself is not registered, so only
 * replacing it or a change inside one of its fields schedules a rebind.
 */
package com.hikvision.thermal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.guardExpert.commercialvision.R;
import com.hikvision.thermal.presentation.setting.StorageViewModel;

public class StorageBinding extends StorageBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only topBar is found by id, at slot 8; slots 0–7 are the root and the tagged views.
        sViewsWithIds.put(R.id.topBar, 8);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Created lazily on the first bind with a view model, then reused; later binds only change its
     * view model reference.
     */
    private StorageBinding.ClickHandler mListener;

    public StorageBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          View root) {
        // Nine slots: 0 is the root, 1–7 are the bound views and 8 is topBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private StorageBinding(androidx.databinding.DataBindingComponent bindingComponent,
                           View root, Object[] bindings) {
        // Six local fields, one for each observable slot 0–5 in onFieldChange. The arrays map to
        // fields as follows: bindings[3] becomes titleText, [6] subtitleText, [1] backButton, [7]
        // storageText, [4] storageProgress, [5] percentText and [8] container, while [0] and [2]
        // are kept here as mboundView0 and mboundView1.
        super(bindingComponent, root, 6
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (ImageButton) bindings[1]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[5]
                , (FrameLayout) bindings[8]
        );
        titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.backButton.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[2];
        mboundView1.setTag(null);
        storageText.setTag(null);
        this.storageProgress.setTag(null);
        percentText.setTag(null);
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // handler accepts only fieldId 0, the whole-value notification an observable sends when
        // set, and returns false for anything else.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelStorageValue((ObservableFloat) object, fieldId);
            case 2:
                return onChangeViewModelPercentValue((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelPercent((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelWarning((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLabel(
            ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelStorageValue(
            ObservableFloat ViewModelStorageValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelPercentValue(
            ObservableInt ViewModelPercentValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelPercent(
            ObservableField<String> ViewModelPercent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelWarning(ObservableBoolean ViewModelWarning,
                                             int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(
            ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during this pass is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelLabel = null;
        String viewModelLabelGet = null;
        StorageViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelPercent = null;
        String viewModelPercentGet = null;
        String titleTextGetResourcesGetString = null;
        float viewModelStorageValueGet = 0.0f;
        ObservableInt viewModelPercentValue = null;
        int viewModelPercentValueInt = 0;
        ObservableBoolean viewModelWarning = null;
        int viewModelWarningStorageTextColorStorageTextColorHikvisionTextColor = 0;
        boolean viewModelWarningGet = false;
        StorageBinding.ClickHandler viewModelJavaLangObjectNullViewModelJavaLangObjectNull = null;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleText = null;
        String percentTextGetResourcesGetString = null;


        // 0xff covers the slot bits 0x1–0x20 plus 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


            // Every mask is the slot's own bit plus 0xc0, so replacing the view model or
            // invalidating refreshes every group. A cache-size change (slot 0, bit 0x1) passes
            // only 0xc1 and rewrites only the cache-size text.
            if ((dirtyFlags & 0xc1L) != 0) {
                viewModelLabel = viewModel != null ? viewModel.getCacheSizeText() : null;

                // Registering on each read moves slot 0 to the field the view model returns now;
                // null unregisters it.
                updateRegistration(0, viewModelLabel);

                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableFloat viewModelStorageValue = viewModel != null ? viewModel.getFreeSpaceGb() : null;

                updateRegistration(1, viewModelStorageValue);

                if (viewModelStorageValue != null) {
                    viewModelStorageValueGet = viewModelStorageValue.get();
                }
                // The free-space value is formatted through the kUsedStorageGB string; with no
                // view model or a null field it stays 0.0f and is still formatted, so the text
                // shows zero instead of being cleared.
                titleTextGetResourcesGetString = this.storageText.getResources().getString(R.string.kUsedStorageGB, viewModelStorageValueGet);
            }
            // The listener depends only on the view model bits. With no view model this branch is
            // skipped and null reaches setOnClickListener, which removes the click listener.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    if (mListener == null) {
                        mListener = new StorageBinding.ClickHandler();
                    }
                    viewModelJavaLangObjectNullViewModelJavaLangObjectNull = mListener.setViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                viewModelPercentValue = viewModel != null ? viewModel.getProgress() : null;

                updateRegistration(2, viewModelPercentValue);

                if (viewModelPercentValue != null) {
                    viewModelPercentValueInt = viewModelPercentValue.get();
                }
                // For example, a progress of 42 sets the bar to 42 and formats kUsedStoragePercent
                // with 42; a null field gives 0.
                percentTextGetResourcesGetString = this.percentText.getResources().getString(R.string.kUsedStoragePercent, viewModelPercentValueInt);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                viewModelPercent = viewModel != null ? viewModel.getTotalSpaceText() : null;

                updateRegistration(3, viewModelPercent);

                if (viewModelPercent != null) {
                    viewModelPercentGet = viewModelPercent.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                viewModelWarning = viewModel != null ? viewModel.getLowSpaceWarning() : null;

                updateRegistration(4, viewModelWarning);

                if (viewModelWarning != null) {
                    viewModelWarningGet = viewModelWarning.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelWarningGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // A true warning picks storage_red_text, otherwise the normal text color resource;
                // both are resolved through storageText.
                viewModelWarningStorageTextColorStorageTextColorHikvisionTextColor = viewModelWarningGet ? ViewDataBinding.getColorFromResource(storageText, R.color.storage_red_text) : ViewDataBinding.getColorFromResource(storageText, R.color.hikvision_text_color);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getUsedSpaceText();
                }

                // Runs even when the view model is null, which unregisters slot 5.
                updateRegistration(5, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleText = viewModelSubtitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPercentGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.backButton.setOnClickListener(viewModelJavaLangObjectNullViewModelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLabelGet);
        }
        // The color and the text of storageText come from separate slots (4 and 1), so a warning
        // change recolors the text without reformatting it, and the reverse.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.storageText.setTextColor(viewModelWarningStorageTextColorStorageTextColorHikvisionTextColor);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storageText, titleTextGetResourcesGetString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The bar and the percent text are written together from the same int, so they cannot
            // disagree after a pass.
            this.storageProgress.setProgress(viewModelPercentValueInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, percentTextGetResourcesGetString);
        }
    }

    @Override
    public void setViewModel(StorageViewModel viewModel) {
        // Only sets bit 0x40. The view model is not registered, so its own property notifications
        // do not reach this binding.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // 3 is the variable id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((StorageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards back-button clicks to the view model's navigateUp, together with the clicked view.
     */
    public static class ClickHandler implements View.OnClickListener {
        private StorageViewModel viewModel;

        // Returns null for a null view model so that the click listener gets cleared
        public ClickHandler setViewModel(StorageViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on a non-null view model; executeBindings installs this handler only when it
            // has one.
            viewModel.navigateUp(arg0);
        }
    }
}
