/*
 * Binds an AlbumItemViewModel to one TextView, titleText: the text comes from getPath(), the left
 * drawable from the getLoading() observable and the selected state from the getEditMode()
 * observable, and clicks go back to the view model. Changes arrive through setViewModel and
 * onFieldChange, which only OR a bit into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the same lock and refreshes only the view properties whose
 * bits are set. Bit 0x8 marks a full rebind and is part of every mask checked there.
 */
package app.databinding.albumhorizon;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.DataBindingBR;
import app.databinding2.DrawableIds;
import app.ui.clicklistener.ItemClickListener;
import hik.service.thermalalbum.presentation.AlbumItemViewModel;

public class SelectItemBinding extends TitleBaseBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with position 1, which onItemClick ignores; it is attached to
     * titleText only when bit 0x8 is set.
     */
    private final View.OnClickListener mClickCallback;

    public SelectItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of bound views mapBindings collects; bindings[0] then becomes the
        // title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observable slots, 0 and 1, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[0]
        );
        this.titleText.setTag(null);
        setRootTag(root);
        mClickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x8, which is enough
            // because every mask in executeBindings contains 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted and other ids return false; a value of another type
        // makes the cast throw ClassCastException.
        if (DataBindingBR.viewModel == variableId) {
            setViewModel((AlbumItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AlbumItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in the 0xd, 0xc and 0xe masks, so a new view model refreshes drawable,
            // text and selected state, but not the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingBR.viewModel);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the getLoading()
        // observable, 1 for the getEditMode() one.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAllState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelectedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectAllState(ObservableBoolean selectAllState, int fieldId) {
        // Other property ids return false and set no bit, so no rebind follows.
        if (fieldId == DataBindingBR.selectState) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedState(ObservableBoolean selectedState, int fieldId) {
        if (fieldId == DataBindingBR.selectState) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Because the flags are taken and cleared under the lock, bits set by another thread after
        // this point stay for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumItemViewModel viewModel = this.viewModel;
        boolean viewModelSelectedStateGet = false;
        ObservableBoolean viewModelSelectedState = null;
        Drawable viewModelSelectAllStateBackground;
        String viewModelDisplayPath;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a change in slot 1 gives dirtyFlags 0x2; 0x2 & 0xd and 0x2 & 0xc are 0, so
            // drawable and text are left alone, while 0x2 & 0xe is non-zero and only setSelected
            // runs.
            long selectAllDirtyFlags = dirtyFlags & 0xdL;
            if (selectAllDirtyFlags != 0) {
                ObservableBoolean viewModelSelectAllState;
                if (viewModel != null) {
                    viewModelSelectAllState = viewModel.getLoading();
                } else {
                    viewModelSelectAllState = null;
                }
                // Registering on each pass moves the listener to whatever observable the current
                // view model returns, or drops it when that is null.
                updateRegistration(0, viewModelSelectAllState);
                boolean viewModelSelectAllStateGet;
                if (viewModelSelectAllState != null) {
                    viewModelSelectAllStateGet = viewModelSelectAllState.get();
                } else {
                    viewModelSelectAllStateGet = false;
                }
                if (selectAllDirtyFlags != 0) {
                    dirtyFlags |= viewModelSelectAllStateGet ? 0x20L : 0x10L;
                }
                // only the "all selected" state gets a background; otherwise it is cleared
                if (viewModelSelectAllStateGet) {
                    viewModelSelectAllStateBackground = ViewDataBinding.getDrawableFromResource(this.titleText, DrawableIds.selectable_check_all_select_bg);
                } else {
                    viewModelSelectAllStateBackground = null;
                }
            } else {
                viewModelSelectAllStateBackground = null;
            }
            // A null view model yields null text.
            viewModelDisplayPath = (dirtyFlags & 0xcL) != 0 && viewModel != null ? viewModel.getPath() : null;
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelSelectedState = viewModel.getEditMode();
                }
                updateRegistration(1, viewModelSelectedState);
                if (viewModelSelectedState != null) {
                    viewModelSelectedStateGet = viewModelSelectedState.get();
                }
            }
        } else {
            viewModelSelectAllStateBackground = null;
            viewModelDisplayPath = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.titleText, viewModelSelectAllStateBackground);
        }
        // mClickCallback never changes, so setting it on a full rebind is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDisplayPath);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleText.setSelected(viewModelSelectedStateGet);
        }
    }

    @Override
    public final void onItemClick(int callbackArg0, View callbackArg1) {

        // The field is read once into a local; with a null view model the click does nothing, and
        // the position argument is never used.
        AlbumItemViewModel viewModel = this.viewModel;

        boolean viewModelNotNull = (viewModel != null);

        if (viewModelNotNull) {

            viewModel.onClick(callbackArg1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.selectAllState
        flag 1 (0x2L): viewModel.selectedState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.selectAllState.get() is false
        flag 5 (0x20L): viewModel.selectAllState.get() is true
    flag mapping end*/
}
