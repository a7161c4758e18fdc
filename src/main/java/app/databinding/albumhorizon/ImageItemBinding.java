/*
 * Keeps one album grid cell in step with its AlbumItemViewModel. Setters and observable callbacks
 * set bits in dirtyFlags and ask for a rebind. executeBindings then takes and clears those bits
 * under the lock, reads only the view model values whose bits are set, and registers the
 * observables it read so their changes come back through onFieldChange. It then pushes the results
 * into the container, image, select icon and check icon. Clicks on the container and the select
 * icon come back through onItemClick with ids 1 and 2, which forward to the item listener or the
 * view model.
 */
package app.databinding.albumhorizon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.databinding2.DataBindingBR;
import hik.service.thermalalbum.presentation.AlbumItemViewModel;
import hik.service.thermalalbum.presentation.ItemClickListener;
import hik.service.thermalalbum.presentation.MediaType2;
import hik.service.yyrj.thermalalbum.presentation.binding.BindingAdapters;
import hik.service.yyrj.thermalalbum.presentation.binding.ViewModelLifecycle;

/**
 * class for binding image
 *
 */
public class ImageItemBinding extends ImageItemBaseBinding
    implements app.ui.clicklistener.ItemClickListener.ItemClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds = null;
    
    /**
     * Bits: 0x1 edit mode changed, 0x2 checked changed, 0x4 title changed, 0x8 view model set,
     * 0x10 item set, 0x20 full refresh. The constructor's invalidateAll replaces the -1 start
     * value, and 0x20 alone still passes every mask in executeBindings.
     */
    private long dirtyFlags = -1L;
    
    /**
     * Id 2, attached to the select icon; its clicks reach onItemClick case 2.
     */
    private final View.OnClickListener selectClickListener;
    
    /**
     * Id 1, attached to the container; its clicks reach onItemClick case 1.
     */
    private final View.OnClickListener itemClickListener;
    
    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout and returns an array of the four bound views, indexed as
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    
    /**
     * Called through onFieldChange slot 1, the checked observable. Only a whole-value change
     * (DataBindingBR.all) marks bit 0x2; any other field id is ignored and reported as not
     * handled.
     */
    private boolean onChangeSelected(ObservableBoolean selected, int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (DataBindingBR.viewModel == variableId) {
            setViewModel((AlbumItemViewModel) variable);
        } else if (DataBindingBR.item == variableId) {
            setItem((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a change that arrives during this pass sets
        // a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        ItemClickListener item = this.item;
        AlbumItemViewModel viewModel = this.viewModel;
        MediaType2 viewModelAlbumType = null;
        ObservableBoolean viewModelSelected = null;
        ObservableBoolean viewModelEnabled = null;
        String viewModelTitleB_2 = null;
        ObservableField<String> viewModelTitle = null;
        int viewModelAlbumTypePICTUREInt8ViewVISIBLE = 0;
        int viewModelEnabledB_0Viewandroid_graphicsColorWhite = 0;
        boolean viewModelEnabledB = false;
        boolean viewModelSelectedB_1 = false;
        
        // 0x2f covers every bit except 0x10, because the item is read only at click time, so
        // setting it alone skips all reads. Example: a title change sets 0x4, which passes 0x2f
        // and 0x2c only, so just the title is re-read and the image reloaded.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEnabled = viewModel.getEditMode();
                }
                // Points slot 0 at the current edit mode observable; with no view model the slot
                // is emptied and edit mode reads false.
                updateRegistration(0, viewModelEnabled);
    
                if (viewModelEnabled != null) {
                    // read viewModel.editMode.get()
                    viewModelEnabledB = viewModelEnabled.get();
                }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModelEnabledB) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Edit mode true shows the select icon; false removes it from layout (GONE).
                viewModelEnabledB_0Viewandroid_graphicsColorWhite = ((viewModelEnabledB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (viewModel != null) {
                    // read viewModel.albumType
                    viewModelAlbumType = viewModel.getAlbumType();
                }
    
    
                // 8 is the value of View.GONE: pictures hide the check icon, and every other album
                // type, including a null one, shows it.
                viewModelAlbumTypePICTUREInt8ViewVISIBLE = (((viewModelAlbumType) == (MediaType2.PICTURE)) ? (8) : (android.view.View.VISIBLE));
            if ((dirtyFlags & 0x28L) != 0) {
                if (viewModelAlbumType != MediaType2.PICTURE) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getChecked();
                }
                updateRegistration(1, viewModelSelected);
    
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedB_1 = viewModelSelected.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);
    
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleB_2 = viewModelTitle.get();
                }
            }
        // batch finished
        }
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setClickListener(this.container, itemClickListener);
            this.selectIcon.setOnClickListener(selectClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Passes the title string (null when there is no view model or title) and false to the
            // binding component's view model lifecycle for the image view.
            this.mBindingComponent.getViewModelLifecycle().loadImage(this.imageView, viewModelTitleB_2, false);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.selectIcon.setVisibility(viewModelEnabledB_0Viewandroid_graphicsColorWhite);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.selectIcon.setSelected(viewModelSelectedB_1);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.checkIcon.setVisibility((viewModelAlbumTypePICTUREInt8ViewVISIBLE));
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
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 edit mode, 1 checked, 2 title.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Fails early when no binding component was supplied, since image loading in
        // executeBindings goes through it.
        this.ensureBindingComponentIsNotNull(ViewModelLifecycle.class);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.selectIcon.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        this.selectClickListener = new app.ui.clicklistener.ItemClickListener(this, 2);
        this.itemClickListener = new app.ui.clicklistener.ItemClickListener(this, 1);
        // Schedules the first pass so every view is filled once the binding exists.
        invalidateAll();
    }
    /**
     * Bit 0x8 makes every read branch re-run against the new model; updateRegistration in that
     * pass moves each slot from the old observables to the new ones.
     */
    public void setViewModel(AlbumItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingBR.viewModel);
        super.requestRebind();
    }
    /**
     * Only bit 0x10 is set, and no update branch tests it on its own; the new listener takes
     * effect at the next container click, because onItemClick reads the field then.
     */
    @Override
    public void setItem(ItemClickListener item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingBR.item);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClick(int id, View callbackArg_0) {
        // Id 1 comes from the container and id 2 from the select icon. Case 1 needs only a
        // non-null item and may pass a null view model; case 2 needs a non-null view model. Other
        // ids do nothing.
        switch (id) {
            case 1: {
                    AlbumItemViewModel viewModel = this.viewModel;
                    ItemClickListener item = this.item;
                    // item != null
                    boolean itemJavaLangObjectNull = false;



                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {



                        item.onItemClick(callbackArg_0, viewModel);
                    }
                    break;
                }
            case 2: {
                    AlbumItemViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onCheckClick(callbackArg_0);
                    }
                    break;
                }
        }
    }
}
