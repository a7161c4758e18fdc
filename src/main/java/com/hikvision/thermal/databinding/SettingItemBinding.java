/*
 * Binds a settings layout to a SettingViewModel: the switch follows the ObservableBoolean from
 * getAutoLogin(), a text view shows getVersionName(), and an arrow image is shown or hidden by
 * getHasUpdate(). Changes are recorded as bits in mDirtyFlags by setViewModel, invalidateAll and
 * the three onChange handlers, and executeBindings later clears them and updates only the views
 * whose bits were set. Clicks on the back button, title text and a row layout go through
 * IndexedClickListener into onItemClick, which reads the current model at click time, while the
 * subtitle text gets a ClickListener that holds the model. With a null model the switch is off,
 * the value text is empty, the arrow is gone and clicks do nothing.
 */
package com.hikvision.thermal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.guardExpert.commercialvision.R;
import com.hikvision.thermal.click.IndexedClickListener;
import com.hikvision.thermal.presentation.setting.SettingViewModel;

/**
 * Implements ItemClickCallback so the three IndexedClickListener callbacks built in the
 * constructor report back here with their index.
 */
public class SettingItemBinding extends SwitchSettingBindingBase implements IndexedClickListener.ItemClickCallback {
    
    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expressions are found by id and placed at these slots: topBar at
     * 8 and next_indicator at 9, after the tagged slots 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topBar, 8);
        sViewsWithIds.put(R.id.next_indicator, 9);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Row layout from bindings slot 5; clicks on it reach onClearCacheClick through mCallback3.
     */
    private final RelativeLayout mboundView1;
    // listeners
    private ClickListener mViewModelClickListener;
    /**
     * Given to the switch once, on the full-refresh pass, so that toggles the user makes are
     * reported to this inverse listener for two-way binding of the checked state.
     */
    private androidx.databinding.InverseBindingListener mCheckedListener = new SwitchChangeListener(this);
    // callbacks
    private final View.OnClickListener mCallback3;
    /**
     * Each callback's index picks its branch in onItemClick: 1 is the back button, 2 the title
     * text and 3 the row layout.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * The size 10 covers slots 0 to 9 of the bindings array that the private constructor unpacks.
     */
    public SettingItemBinding(androidx.databinding.DataBindingComponent __bindingComponent, View view) {
        this(__bindingComponent, view, ViewDataBinding.mapBindings(__bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    
    private SettingItemBinding(final androidx.databinding.DataBindingComponent __bindingComponent, final View root_, final Object[]__bindings){
        // The count 3 matches the local field ids 0, 1 and 2 that updateRegistration and
        // onFieldChange use for the three observables.
        super(__bindingComponent, root_, 3
            , (androidx.appcompat.widget.SwitchCompat) __bindings[2]
            , (android.widget.ImageButton) __bindings[1]
            , (android.widget.TextView) __bindings[4]
            , (android.widget.ImageView) __bindings[9]
            , (android.widget.TextView) __bindings[3]
            , (android.widget.FrameLayout) __bindings[8]
            , (android.widget.ImageView) __bindings[6]
            , (android.widget.TextView) __bindings[7]
            );
        // The layout's binding marker tags are cleared once the views have been mapped.
        this.toggle.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        // Slot 0 holds the root LinearLayout and slot 5 holds the RelativeLayout row that
        // mCallback3 is attached to later.
        this.mboundView0 = (android.widget.LinearLayout) __bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) __bindings[5];
        this.mboundView1.setTag(null);
        this.subtitleText.setTag(null);
        this.arrow.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root_);
        // listeners
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings reads every value and also
        // attaches the listeners that only the 0x10 pass installs.
        invalidateAll();
    }
    
    /**
     * Replaces the flags with 0x10 instead of ORing it in; every update mask includes 0x10, so a
     * full refresh runs all branches anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Its value is cast to SettingViewModel, so a value of any
        // other type throws ClassCastException. Other ids return false and change nothing.
        if (3 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * Bit 0x8 marks the model as replaced, which makes executeBindings re-read all three
     * observables and re-point the subtitle click listener.
     */
    @Override
    public void setViewModel(SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding under the same id 3 that setVariable accepts, then
        // requests a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the observable registered under local id 0, 1 or 2 to its handler;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only notifications with fieldId 0 are taken. They set bit 0x1, so just the switch state is
     * rebound, and return true so that a rebind follows.
     */
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for the version text observable, using bit 0x2.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for the arrow visibility observable, using bit 0x4.
     */
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableBoolean ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Bits: 0x1 switch, 0x2 value text, 0x4 arrow, 0x8 model replaced, 0x10 full refresh. Each
     * mask below is one value bit plus 0x18, so a new model or a full refresh redoes every value.
     * Example: only getHasUpdate() fires, so the flags are 0x4; 0x4 & 0x1c is nonzero while 0x4 &
     * 0x19, 0x18 and 0x1a are all zero, so only the arrow is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock, so a change that arrives mid-pass sets
        // fresh bits and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        int ViewModelVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean ViewModelVisibility = null;
        java.lang.String ViewModelTitleJavaLangString = null;
        androidx.databinding.ObservableBoolean ViewModelChecked = null;
        boolean ViewModelCheckedBoolean = false;
        boolean ViewModelVisibilityBoolean = false;
        ClickListener viewModelClickListener = null;
        com.hikvision.thermal.presentation.setting.SettingViewModel viewModel = this.viewModel;
    
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.checked
                            ViewModelChecked = viewModel.getAutoLogin();
                        }
                        // Registering under id 0 ties later changes of this observable to
                        // onChangeViewModelChecked. With no model, null is passed, which drops any
                        // earlier observable from that slot.
                        updateRegistration(0, ViewModelChecked);
    
                        if (ViewModelChecked != null) {
                            // read viewModel.checked.get()
                            ViewModelCheckedBoolean = ViewModelChecked.get();
                        }
                }
                // The click listener depends only on the model itself, so it is redone only for
                // bits 0x8 or 0x10, and it stays null when there is no model.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // reuse one listener instance, pointed at the current view model
                            viewModelClickListener = (((mViewModelClickListener == null) ? (mViewModelClickListener = new ClickListener()) : mViewModelClickListener).setValue(viewModel));
                        }
                }
                // The value text reads getVersionName() and registers it under id 1; a null model
                // or observable leaves the text null.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            ViewModelTitle = viewModel.getVersionName();
                        }
                        updateRegistration(1, ViewModelTitle);
    
                        if (ViewModelTitle != null) {
                            // read viewModel.title.get()
                            ViewModelTitleJavaLangString = ViewModelTitle.get();
                        }
                }
                // Visibility registers getHasUpdate() under id 2. A missing value counts as false,
                // so the arrow becomes GONE.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visibility
                            ViewModelVisibility = viewModel.getHasUpdate();
                        }
                        updateRegistration(2, ViewModelVisibility);
    
                        if (ViewModelVisibility != null) {
                            // read viewModel.visibility.get()
                            ViewModelVisibilityBoolean = ViewModelVisibility.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(ViewModelVisibilityBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        ViewModelVisibilityViewVISIBLEViewGONE = ViewModelVisibilityBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
    
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, ViewModelCheckedBoolean);
        }
        // These listeners do not hold the model, because onItemClick reads this.viewModel at click
        // time, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
    
            // The switch gets no checked-change listener of its own, only mCheckedListener to
            // report attribute changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggle, null, mCheckedListener);
            app.ui.util.ViewUtilsKt.setDebouncedClickListener(this.backButton, mCallback1);
            app.ui.util.ViewUtilsKt.setDebouncedClickListener(this.titleText, mCallback2);
            app.ui.util.ViewUtilsKt.setDebouncedClickListener(this.mboundView1, mCallback3);
        }
        // The subtitle gets the listener pointed at the current model, or null when no model is
        // set.
        if ((dirtyFlags & 0x18L) != 0) {
    
            app.ui.util.ViewUtilsKt.setDebouncedClickListener(this.subtitleText, viewModelClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
    
            this.arrow.setVisibility(ViewModelVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
    
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, ViewModelTitleJavaLangString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceViewId, View callbackView) {
        // The index given to each IndexedClickListener picks the action. The model is read at
        // click time, so a click made while no model is set does nothing.
        switch(sourceViewId) {
            case 1: {
                    // viewModel
                    com.hikvision.thermal.presentation.setting.SettingViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                    
                    
                        viewModel.onBackClick(callbackView);
                    }
                    break;
            }
            case 2: {
                    // viewModel
                    com.hikvision.thermal.presentation.setting.SettingViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                    
                    
                        viewModel.onAboutClick(callbackView);
                    }
                    break;
            }
            case 3: {
                    // viewModel
                    com.hikvision.thermal.presentation.setting.SettingViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                    
                    
                        viewModel.onClearCacheClick(callbackView);
                    }
                    break;
            }
        }
    }
    /**
     * One instance is kept in mViewModelClickListener and re-pointed on each model change, so no
     * new listener is created on each rebind.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private SettingViewModel value;
        public ClickListener setValue(SettingViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller attaches no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // In this code, value is only ever set to a non-null model before the listener is
            // attached.
            this.value.onFeedbackClick(view);
        }
    }
}
