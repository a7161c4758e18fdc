/*
 * Keeps the photo view of a preview page in step with an AlbumItemViewModel, which is stored in
 * the inherited presenter field. Setting the model, or a change to its title, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then re-reads the title, watches it in slot 0
 * and hands it to the binding component's view model lifecycle to load into photoView.
 */
package app.databinding.albumhorizon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.databinding2.DataBindingBR;
import hik.service.thermalalbum.presentation.AlbumItemViewModel;
import hik.service.yyrj.thermalalbum.presentation.binding.ViewModelLifecycle;

/**
 * class for binding photo
 *
 */
public class PhotoPreviewBinding extends PhotoViewBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds = null;
    
    /**
     * 0x1 title changed, 0x2 view model set, 0x4 full refresh. Every pass tests the combined mask
     * 0x7, so any bit causes the same full reload.
     */
    private long dirtyFlags = -1L;
    
    public PhotoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the pager layout at index 0 and the photo view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (DataBindingBR.viewModel == variableId) {
            setViewModel((AlbumItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared together under the lock so that changes made during the pass
            // start another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        ObservableField<String> viewModelTitle = null;
        AlbumItemViewModel viewModel = this.presenter;
        String viewModelTitleB_1 = null;
        
        if ((dirtyFlags & 0x7L) != 0) {
            
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Re-pointing slot 0 to the current title means a new view model's title is watched
            // and the previous one is dropped.
            updateRegistration(0, viewModelTitle);
            
            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleB_1 = viewModelTitle.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing model or title still reaches loadImage, as a null string.
            this.mBindingComponent.getViewModelLifecycle().loadImage(this.photoView, viewModelTitleB_1, false);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> object, int fieldId) {
        // Only the whole-value notification marks the title dirty; other field ids return false.
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    
    private PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (hik.service.yyrj.thermalalbum.util.InterruptFramLayout) bindings[0]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            );
        // Image loading goes through the binding component, so a missing one fails here rather
        // than at the first pass.
        this.ensureBindingComponentIsNotNull(ViewModelLifecycle.class);
        this.pagerLayout.setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void setViewModel(AlbumItemViewModel viewModel) {
        this.presenter = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingBR.viewModel);
        super.requestRebind();
    }
    
}
