/*
 * Binds the video player page to an AlbumItemViewModel. setViewModel and five observable callbacks
 * set bits in dirtyFlags and request a rebind. executeBindings takes the bits, re-reads the
 * changed observables (visible, allSelected, selectAll, selectedCount, title) and registers them
 * in slots 0 to 4. It then derives colours and visibilities and applies them to the fullscreen and
 * share buttons, time layout, seek bar and thumbnail. Four click listeners carry ids 1 to 4 back
 * into onItemClick, which calls the matching view model method when a model is set.
 */
package app.databinding.albumhorizon;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.databinding2.ColorResources;
import app.databinding2.DataBindingBR;
import app.databinding2.ViewIds;
import app.ui.clicklistener.ItemClickListener;
import hik.service.thermalalbum.presentation.AlbumItemViewModel;
import hik.service.yyrj.thermalalbum.presentation.binding.BindingAdapters;
import hik.service.yyrj.thermalalbum.presentation.binding.ViewModelLifecycle;

/**
 * class for binding video
 *
 */
public class VideoPlayerBinding extends VideoPlayerBaseBinding
    implements ItemClickListener.ItemClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Views that have ids but no bound expression. mapBindings places them at indices 7, 8 and 9
     * of its ten-entry array, and the constructor passes those to the base as the window display
     * and the two time text views.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.augustusVideo, 7);
        viewsWithIds.put(ViewIds.startTime, 8);
        viewsWithIds.put(ViewIds.endTime, 9);
    }
    
    /**
     * 0x1 visible, 0x2 allSelected, 0x4 selectAll, 0x8 selectedCount and 0x10 title changed; 0x20
     * view model set; 0x40 full refresh from invalidateAll, which replaces the -1 start value.
     * Every mask in executeBindings includes 0x40, and all but the listener one include 0x20.
     */
    private long dirtyFlags = -1L;
    
    /**
     * Not exposed by the base class; kept here because only its visibility is bound.
     */
    private final LinearLayout timeLayout;
    
    /**
     * Id 4, attached to the fullscreen button; it calls onSelectAllChanged.
     */
    private final View.OnClickListener playClickListener;
    
    /**
     * Id 2, on the share button; it calls the view model's onItemClick.
     */
    private final View.OnClickListener shareClickListener;
    
    /**
     * Id 3, attached to the play button; it calls performClick.
     */
    private final View.OnClickListener fullscreenClickListener;
    
    /**
     * Id 1, on the control layout; it calls invokeOpen.
     */
    private final View.OnClickListener exitClickListener;
    
    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    
    /**
     * Slot 2 callback; marks bit 0x4 so the selectAll value and the time layout are refreshed.
     */
    private boolean onChangePlayStatus(ObservableBoolean playStatus, int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 0 callback; bit 0x1 re-reads visible and re-applies the fullscreen and share button
     * state.
     */
    private boolean onChangeVideoMode(ObservableBoolean videoMode, int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so observable changes during the pass queue a new one
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        ObservableBoolean viewModelVideoMode = null;
        boolean viewModelVideoModeB_1 = false;
        int viewModelVideoModeB_0Viewandroid_graphicsColorLight_gray = 0;
        int shareButtonVisibility = 0;
        AlbumItemViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelAllSelected = null;
        boolean viewModelAllSelectedB = false;
        int thumbnailVisibility = 0;
        ObservableInt viewModelProgress = null;
        int viewModelProgressB = 0;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleB_4 = null;
        ObservableBoolean viewModelPlayStatus = null;
        boolean viewModelPlayStatusB_2 = false;
        int timeLayoutVisibility = 0;
        
        // 0x7f covers every input bit; the listener wiring further down tests 0x40 alone. Example:
        // a new progress value sets 0x8, which matches only 0x68, so only selectedCount is re-read
        // and the seek bar updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVideoMode = viewModel.getVisible();
                }
                // Slot 0 now watches the current model's visible flag; with no model the slot is
                // cleared and the flag reads false.
                updateRegistration(0, viewModelVideoMode);
    
                if (viewModelVideoMode != null) {
                    // read viewModel.visible.get()
                    viewModelVideoModeB_1 = viewModelVideoMode.get();
                }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelVideoModeB_1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // Visible picks white for the fullscreen button tint and otherwise light gray,
                // each resolved through the button's resources.
                viewModelVideoModeB_0Viewandroid_graphicsColorLight_gray = ((viewModelVideoModeB_1) ? (getColorFromResource(fullscreenButton, ColorResources.white)) : (getColorFromResource(fullscreenButton, ColorResources.light_gray)));
            if ((dirtyFlags & 0x61L) != 0) {
                if (!viewModelVideoModeB_1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // The share button is the inverse of visible: shown when false, GONE when true.
                shareButtonVisibility = ((!viewModelVideoModeB_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.allSelected
                    viewModelAllSelected = viewModel.getAllSelected();
                }
                updateRegistration(1, viewModelAllSelected);
    
                if (viewModelAllSelected != null) {
                    // read viewModel.allSelected.get()
                    viewModelAllSelectedB = viewModelAllSelected.get();
                }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModelAllSelectedB) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // allSelected true shows the thumbnail; false hides it (GONE).
                thumbnailVisibility = ((viewModelAllSelectedB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectAll
                    viewModelPlayStatus = viewModel.getSelectAll();
                }
                updateRegistration(2, viewModelPlayStatus);
    
                if (viewModelPlayStatus != null) {
                    // read viewModel.selectAll.get()
                    viewModelPlayStatusB_2 = viewModelPlayStatus.get();
                }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModelPlayStatusB_2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // selectAll true shows the time layout; false hides it.
                timeLayoutVisibility = ((viewModelPlayStatusB_2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getSelectedCount();
                }
                updateRegistration(3, viewModelProgress);
    
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressB = viewModelProgress.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(4, viewModelTitle);
    
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleB_4 = viewModelTitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // These listeners never change, so they are wired only on a full refresh.
            BindingAdapters.setClickListener(this.playButton, fullscreenClickListener);
            BindingAdapters.setClickListener(this.shareButton, shareClickListener);
            BindingAdapters.setClickListener(this.controlLayout, exitClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.timeLayout.setVisibility(timeLayoutVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // setImageTintList exists only from API 21, so older platforms keep the default tint.
            if (getBuildSdkInt() >= 21) {
                this.fullscreenButton.setImageTintList(Converters.convertColorToColorStateList(viewModelVideoModeB_0Viewandroid_graphicsColorLight_gray));
            }

            this.fullscreenButton.setEnabled(viewModelVideoModeB_1);
            // Sets playClickListener and makes the button clickable only while visible is true,
            // matching setEnabled above.
            ViewBindingAdapter.setOnClick(this.fullscreenButton, this.playClickListener, viewModelVideoModeB_1);
            this.shareButton.setVisibility(shareButtonVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The seek bar's progress is set from the selectedCount value read above.
            SeekBarBindingAdapter.setProgress(this.progressSeekbar, viewModelProgressB);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.thumbnailImage.setVisibility(thumbnailVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The thumbnail receives the title string through the binding component's lifecycle; a
            // null string is passed when no title exists.
            this.mBindingComponent.getViewModelLifecycle().loadImage(this.thumbnailImage, viewModelTitleB_4, false);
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
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls above: 0 visible, 1 allSelected, 2 selectAll, 3
        // selectedCount, 4 title.
        switch (localFieldId) {
            case 0:
                return onChangeVideoMode((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVideoEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePlayStatus((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeProgress((ObservableInt) object, fieldId);
            case 4:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 1 callback for allSelected; only a whole-value change sets 0x2 and returns true.
     */
    private boolean onChangeVideoEnabled(ObservableBoolean videoEnabled, int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, selectedCount; sets 0x8 so the seek bar is updated.
     */
    private boolean onChangeProgress(ObservableInt progress, int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, title; sets 0x10 so the thumbnail image is reloaded.
     */
    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    
    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings returned ten views; indices 0 to 2 and 4 to 9 go to the base, and index 3
        // stays here as timeLayout. The local field count of 5 matches the five observable slots.
        super(bindingComponent, root, 5
            , (hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (hik.service.yyrj.thermalalbum.util.ThermalSeekbar) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Thumbnail loading needs the binding component, so a missing one fails at construction.
        this.ensureBindingComponentIsNotNull(ViewModelLifecycle.class);
        // Clear the layout tags that were used to locate the bound views.
        this.playButton.setTag(null);
        this.timeLayout = (android.widget.LinearLayout) bindings[3];
        this.timeLayout.setTag(null);
        this.fullscreenButton.setTag(null);
        this.progressSeekbar.setTag(null);
        this.shareButton.setTag(null);
        this.controlLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        setRootTag(root);
        this.playClickListener = new ItemClickListener(this, 4);
        this.shareClickListener = new ItemClickListener(this, 2);
        this.fullscreenClickListener = new ItemClickListener(this, 3);
        this.exitClickListener = new ItemClickListener(this, 1);
        // The first pass is requested here, so every bound view is filled before any model is set,
        // using the defaults that null reads give.
        invalidateAll();
    }
    /**
     * Bit 0x20 re-runs every read against the new model; updateRegistration in that pass moves
     * each slot to the new observables.
     */
    public void setViewModel(AlbumItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingBR.viewModel);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClick(int id, View callbackArg_0) {
        // Ids match the listener construction: 1 control layout, 2 share button, 3 play button, 4
        // fullscreen button. Each case does nothing when no view model is set.
        switch (id) {
            case 1: {
                    AlbumItemViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.invokeOpen();
                    }
                    break;
                }
            case 4: {
                    AlbumItemViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onSelectAllChanged();
                    }
                    break;
                }
            case 2: {
                    AlbumItemViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onItemClick();
                    }
                    break;
                }
            case 3: {
                    AlbumItemViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.performClick();
                    }
                    break;
                }
        }
    }
}
