/*
 * Binds an AlbumListViewModel's edit-mode, empty-state, select-all, title and loading observables
 * to a list, thumbnail, labels and action icons, and forwards icon clicks back to the presenter.
 * Each observable has its own registration slot, and a change ORs that slot's bit into dirtyFlags.
 * executeBindings later snapshots the bits, re-reads only the affected observables and updates the
 * matching views. setItemPresenter registers no slot for the presenter itself, so after it is set,
 * only its observables report changes. Three ItemClickListener instances carry ids that
 * onItemClick switches on to call confirmDelete, onExportClicked or toggleEditMode.
 */
package app.databinding.albumhorizon;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DataBindingBR;
import app.databinding2.StringResources;
import app.databinding2.ViewIds;
import app.ui.clicklistener.ItemClickListener;
import hik.service.thermalalbum.presentation.AlbumListViewModel;
import hik.service.yyrj.thermalalbum.presentation.binding.BindingAdapters;

public class AlbumItemBindingImpl extends AlbumItemBinding implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.loadingBg, 10);
        // Slots 10 and 11 hold views located by id; the superclass receives them as divider and
        // itemContainer.
        sViewsWithIds.put(ViewIds.topBar, 11);
    }

    /**
     * Bits: 1 edit mode, 2 empty, 4 select-all, 8 edit-mode label, 16 title, 32 loading, 64
     * presenter replaced, 128 full invalidation. All access is under synchronized(this).
     */
    private long dirtyFlags;
    private final FrameLayout checkContainer;
    private final ImageView emptyIcon;
    private final TextView emptyText;
    private final FrameLayout selectedOverlay;
    private final ImageView shareIcon;
    private final ImageView deleteIcon;
    /**
     * The listeners are built once and reused; ids 3, 2 and 1 select the branch in onItemClick.
     */
    private final View.OnClickListener mPresenterDeleteKotlinExtensionsComponentFragmentViewModelFactoryProvider3;
    private final View.OnClickListener mPresenterExportAndroidxgetRouter;
    private final View.OnClickListener mPresenterToggleAndroidxgetRouter6;

    public AlbumItemBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // mapBindings fills a 12-slot array with the views found under root.
        this(bindingComponent, root,
                ViewDataBinding
                        .mapBindings(bindingComponent, root, 12,
                                sIncludes, sViewsWithIds));
    }

    private AlbumItemBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // Six registration slots, one per observable read in executeBindings; slots 0 and 3 both
        // watch the object returned by getEditMode.
        super(bindingComponent, root, 6,
                (RecyclerView) bindings[4], (ImageView) bindings[1]
                , (TextView) bindings[2], (View) bindings[10],
                (TextView) bindings[3],
                (LinearLayout) bindings[11]);
        // The -1 is replaced by invalidateAll's 128 at the end of the constructor.
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.thumbnail.setTag(null);
        this.nameText.setTag(null);
        this.checkContainer = (FrameLayout) bindings[0];
        this.checkContainer.setTag(null);
        this.emptyIcon = (ImageView) bindings[5];
        this.emptyIcon.setTag(null);
        this.emptyText = (TextView) bindings[6];
        this.emptyText.setTag(null);
        this.selectedOverlay = (FrameLayout) bindings[7];
        this.selectedOverlay.setTag(null);
        this.shareIcon = (ImageView) bindings[8];
        this.shareIcon.setTag(null);
        this.deleteIcon = (ImageView) bindings[9];
        this.deleteIcon.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first pass (bit 128) attaches
        // existing instances to shareIcon, deleteIcon and, through setOnClick, sizeText.
        this.mPresenterToggleAndroidxgetRouter6 = new ItemClickListener(this, 1);
        this.mPresenterDeleteKotlinExtensionsComponentFragmentViewModelFactoryProvider3 = new ItemClickListener(this, 3);
        this.mPresenterExportAndroidxgetRouter = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean retVal = true;
        if (DataBindingBR.presenter != variableId) {
            retVal = false;
        } else {
            setItemPresenter((AlbumListViewModel) variable);
        }
        return retVal;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so bits set during the pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null presenter every observable is null and every boolean stays false. The empty
        // views are GONE and sizeText is VISIBLE. The list is VISIBLE, the divider GONE and the
        // icons disabled. The label reads Select and the title is null.
        AlbumListViewModel presenter = this.itemPresenter;
        ObservableBoolean presenterEditMode = null;
        boolean presenterEditModeGetValue = false;
        ObservableBoolean presenterEmpty = null;
        boolean presenterEmptyGetValue = false;
        int presenterEmptyVisibility = 0;
        int presenterEmptySizeTextVisibility = 0;
        ObservableBoolean presenterSelectAll = null;
        boolean presenterSelectAllGetValue = false;
        ObservableBoolean presenterEditModeLabel = null;
        boolean presenterEditModeLabelGetValue = false;
        String presenterEditModeLabelGet = null;
        ObservableField<String> presenterDetailTitle = null;
        String presenterDetailTitleTitleGet = null;
        ObservableBoolean presenterLoading = null;
        boolean presenterLoadingGetValue = false;
        boolean presenterNotLoading = false;
        int presenterLoadingVisibility = 0;
        int presenterNotLoadingVisibility = 0;
        // 255 covers all eight bits. Example: replacing the presenter gives 64, which matches
        // masks 193–224, so every observable is re-read and re-registered. It does not match the
        // 128-only group, so the click listeners stay as they are.
        if ((dirtyFlags & 255L) != 0) {
            // 193 = 128 | 64 | 1. Each later mask likewise adds one observable's bit to 128 | 64.
            if ((dirtyFlags & 193L) != 0) {
                if (presenter != null) {
                    presenterEditMode = presenter.getEditMode();
                }
                // Moves slot 0 onto the current presenter's edit-mode observable, or unregisters
                // it when that is null.
                this.updateRegistration(0, presenterEditMode);

                if (presenterEditMode != null) {
                    presenterEditModeGetValue = presenterEditMode.get();
                }
                if ((dirtyFlags & 193L) != 0) {
                    if (presenterEditModeGetValue) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
            }
            if ((dirtyFlags & 194L) != 0) {
                if (presenter != null) {
                    presenterEmpty = presenter.getEmptyState();
                }
                this.updateRegistration(1, presenterEmpty);

                if (presenterEmpty != null) {
                    presenterEmptyGetValue = presenterEmpty.get();
                }
                if ((dirtyFlags & 194L) != 0) {
                    if (presenterEmptyGetValue) {
                        dirtyFlags |= 32768;
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 16384;
                        dirtyFlags |= 262144;
                    }
                }

                // When empty, sizeText keeps its space as INVISIBLE while the empty icon and text
                // appear; otherwise those two are GONE.
                presenterEmptySizeTextVisibility = presenterEmptyGetValue ? View.INVISIBLE : View.VISIBLE;
                presenterEmptyVisibility = presenterEmptyGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 196L) != 0) {
                if (presenter != null) {
                    presenterSelectAll = presenter.getSelectAll();
                }
                // A null select-all observable leaves the value false, which disables both action
                // icons.
                this.updateRegistration(2, presenterSelectAll);

                if (presenterSelectAll != null) {
                    presenterSelectAllGetValue = presenterSelectAll.get();
                }
            }
            if ((dirtyFlags & 200L) != 0) {
                // The edit mode observable is also tracked in this slot for the select label
                if (presenter != null) {
                    presenterEditModeLabel = presenter.getEditMode();
                }
                this.updateRegistration(3, presenterEditModeLabel);

                if (presenterEditModeLabel != null) {
                    presenterEditModeLabelGetValue = presenterEditModeLabel.get();
                }
                if ((dirtyFlags & 200L) != 0) {
                    if (presenterEditModeLabelGetValue) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }

                // The label reads UndoMerge while edit mode is on and Select otherwise. Both
                // strings are looked up from sizeText's resources each time this group is
                // recomputed.
                presenterEditModeLabelGet = presenterEditModeLabelGetValue ? this.sizeText.getResources().getString(StringResources.UndoMerge) : this.sizeText.getResources().getString(StringResources.Select);
            }
            if ((dirtyFlags & 208L) != 0) {
                if (presenter != null) {
                    presenterDetailTitle = presenter.getTitle();
                }
                this.updateRegistration(4, presenterDetailTitle);

                if (presenterDetailTitle != null) {
                    presenterDetailTitleTitleGet = presenterDetailTitle.get();
                }
            }
            if ((dirtyFlags & 224L) != 0) {
                if (presenter != null) {
                    presenterLoading = presenter.getLoading();
                }
                this.updateRegistration(5, presenterLoading);

                if (presenterLoading != null) {
                    presenterLoadingGetValue = presenterLoading.get();
                }
                if ((dirtyFlags & 224L) != 0) {
                    if (presenterLoadingGetValue) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }

                // notLoading drives recyclerView visibility, thumbnail clickability and whether
                // sizeText accepts clicks; the divider shows only while loading.
                presenterNotLoading = !presenterLoadingGetValue;
                presenterLoadingVisibility = presenterLoadingGetValue ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 224L) != 0) {
                    if (presenterNotLoading) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                presenterNotLoadingVisibility = presenterNotLoading ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 224L) != 0) {

            this.recyclerView.setVisibility(presenterNotLoadingVisibility);
            this.thumbnail.setClickable(presenterNotLoading);

            this.divider.setVisibility(presenterLoadingVisibility);

            // setOnClick always attaches the toggle listener but sets clickable to notLoading, so
            // taps on sizeText do nothing while loading.
            ViewBindingAdapter.setOnClick(this.sizeText, this.mPresenterToggleAndroidxgetRouter6, presenterNotLoading);
        }
        if ((dirtyFlags & 208L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, presenterDetailTitleTitleGet);
        }
        // Three groups write sizeText: its visibility here (empty state), its click state above
        // (loading) and its text and selection below (edit-mode label).
        if ((dirtyFlags & 194L) != 0) {

            this.emptyIcon.setVisibility(presenterEmptyVisibility);
            this.emptyText.setVisibility(presenterEmptyVisibility);
            this.sizeText.setVisibility(presenterEmptySizeTextVisibility);
        }
        if ((dirtyFlags & 193L) != 0) {
            BindingAdapters.setEnabledState(this.selectedOverlay, presenterEditModeGetValue);
        }
        // Only invalidateAll sets 128 without other bits, so these listeners are attached on full
        // invalidation, including the first pass after construction.
        if ((dirtyFlags & 128L) != 0) {
            BindingAdapters.setClickListener(this.shareIcon, this.mPresenterExportAndroidxgetRouter);
            this.deleteIcon.setOnClickListener(this.mPresenterDeleteKotlinExtensionsComponentFragmentViewModelFactoryProvider3);
        }
        if ((dirtyFlags & 196L) != 0) {


            // Share and delete are enabled only while select-all is true.
            this.shareIcon.setEnabled(presenterSelectAllGetValue);
            this.deleteIcon.setEnabled(presenterSelectAllGetValue);
        }
        if ((dirtyFlags & 200L) != 0) {


            TextViewBindingAdapter.setText(this.sizeText, presenterEditModeLabelGet);
            // The selected state mirrors the same edit-mode value as the label text.
            this.sizeText.setSelected(presenterEditModeLabelGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 128, which every group mask includes, so the next pass refreshes every view
            // and attaches the listeners.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public void setItemPresenter(final AlbumListViewModel itemPresenter) {
        // Bit 64 makes the next pass re-read and re-register all six observables from the new
        // presenter.
        this.itemPresenter = itemPresenter;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(DataBindingBR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean retVal = true;
        switch (localFieldId) {
            case 0 :
                retVal = onEditModeChanged((ObservableBoolean) object, fieldId);
                break;
            case 1 :
                retVal = onEmptyStateChanged((ObservableBoolean) object, fieldId);
                break;
            case 2 :
                retVal = onSelectAllChanged((ObservableBoolean) object, fieldId);
                break;
            case 3 :
                retVal = onEditModeLabelChanged((ObservableBoolean) object, fieldId);
                break;
            case 4 :
                retVal = onTitleChanged((ObservableField) object, fieldId);
                break;
            case 5 :
                retVal = onLoadingChanged((ObservableBoolean) object, fieldId);
                break;
            default:
                retVal = false;
                break;
        }
        return retVal;
    }

    private boolean onEditModeChanged(final ObservableBoolean Presenter, final int fieldId) {
        // Only the all-fields id counts; any other id is ignored and returns false. The five
        // handlers below follow the same rule.
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }

        return false;
    }

    private boolean onEmptyStateChanged(final ObservableBoolean Presenter, final int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectAllChanged(final ObservableBoolean Presenter, final int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onEditModeLabelChanged(final ObservableBoolean Presenter, final int fieldId) {
        // Slot 3 watches the same edit-mode observable as slot 0 but sets bit 8, which refreshes
        // only the sizeText label and its selection.
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(final ObservableField<String> Presenter, final int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(final ObservableBoolean Presenter, final int fieldId) {
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            case 3: {
                final AlbumListViewModel itemPresenter = this.itemPresenter;
                final boolean b = itemPresenter != null;
                if (b) {
                    // The clicked view is passed through to the presenter.
                    itemPresenter.confirmDelete(view);
                }
                break;
            }
            case 2: {
                final AlbumListViewModel itemPresenter2 = this.itemPresenter;
                final boolean b2 = itemPresenter2 != null;
                if (b2) {
                    itemPresenter2.onExportClicked(view);
                }
                break;
            }
            case 1: {
                final AlbumListViewModel itemPresenter3 = this.itemPresenter;
                final boolean b3 = itemPresenter3 != null;
                if (b3) {
                    itemPresenter3.toggleEditMode();
                }
                break;
            }
            default:
                break;
        }
    }
}
