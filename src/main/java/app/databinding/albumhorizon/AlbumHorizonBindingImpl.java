/*
 * Binds an AlbumHorizontalViewModel to the horizontal album screen. The presenter, its title field
 * and its controls-visible flag are observed, and each change ORs a bit into dirtyFlags. A later
 * executeBindings pass snapshots and clears those bits, re-reads only the presenter values whose
 * bits are set, and pushes them into the title text, icon visibilities, enabled states and bar
 * gradient colours. A pass updates nothing until setPresenter or invalidateAll has set a bit.
 * Observable callbacks come back through onFieldChange, keyed by registration slot.
 */
package app.databinding.albumhorizon;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.ColorResources;
import app.databinding2.DataBindingBR;
import app.databinding2.ViewIds;
import hik.service.yyrj.thermalalbum.presentation.albumhorizon.AlbumHorizontalViewModel;
import hik.service.yyrj.thermalalbum.presentation.binding.BindingAdapters;
import hik.service.yyrj.thermalalbum.util.CustomRecyclerView;

public class AlbumHorizonBindingImpl extends AlbumHorizonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps four view ids to slots 7–10 of the bindings array so mapBindings can locate views
        // that carry no binding expression; there are no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.backButton, 7);
        sViewsWithIds.put(ViewIds.albumHorizontalRV, 8);
        sViewsWithIds.put(ViewIds.downloadBtn, 9);
        sViewsWithIds.put(ViewIds.deleteBtn, 10);
    }

    /**
     * Bit layout: 1 presenter replaced, 2 title observable, 4 controls-visible observable, 8
     * position property, 16 controlsVisible property, 32 full invalidation. Every read and write
     * goes through synchronized(this), because callbacks write it and the bind pass reads and
     * clears it.
     */
    private long dirtyFlags;

    public AlbumHorizonBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // mapBindings fills an 11-slot array with the views found under root, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root,
                ViewDataBinding
                        .mapBindings(bindingComponent, root, 11, sIncludes,
                                sViewsWithIds));
    }

    private AlbumHorizonBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // Three registration slots: 0 presenter, 1 title, 2 controls-visible. These numbers must
        // match those passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3,
                (CustomRecyclerView) bindings[8], (ImageButton) bindings[7]
                , (FrameLayout) bindings[6], (ImageView) bindings[10], (ImageView) bindings[4],
                (ImageView) bindings[9]
                , (ImageView) bindings[3], (ImageButton) bindings[5],
                (TextView) bindings[2], (FrameLayout) bindings[1],
                (FrameLayout) bindings[0]);
        // The -1 is replaced by invalidateAll's 32 at the end of the constructor, and every group
        // mask in executeBindings includes 32.
        this.dirtyFlags = -1L;
        // The tags are cleared once mapBindings has used them to locate these views.
        this.bottomBar.setTag(null);
        this.downloadIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.selectIcon.setTag(null);
        this.titleText.setTag(null);
        this.topBar.setTag(null);
        this.loadingBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean retVal = true;
        if (DataBindingBR.presenter != variableId) {
            retVal = false;
        } else {
            setPresenter((AlbumHorizontalViewModel) variable);
        }
        return retVal;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null presenter every value keeps its default: title null, select, download and
        // share icons GONE, and portrait and fullscreen false.
        AlbumHorizontalViewModel presenter = this.presenter;
        ObservableField<String> presenterTitle = null;
        String presenterTitleGet = null;
        ObservableBoolean presenterShow = null;
        boolean presenterShowGetValue = false;
        int presenterShowVisibility = 0;
        boolean presenterIconsVisible = false;
        int presenterIconsVisibility = 0;
        boolean presenterControlsVisible = false;
        boolean presenterFullscreen = false;
        boolean presenterNotFullscreen = false;
        int bottomBarStartColor = 0;
        int bottomBarEndColor = 0;
        int topBarStartColor = 0;
        int topBarEndColor = 0;
        int loadingBgStartColor = 0;
        int loadingBgEndColor = 0;
        // 63 covers all six bits. Example: a title change alone gives 2; only the 35 mask matches,
        // so only titleText is read and updated.
        if ((dirtyFlags & 63L) != 0) {
            // 35 = presenter | title | all.
            if ((dirtyFlags & 35L) != 0) {
                if (presenter != null) {
                    presenterTitle = presenter.getTitle();
                }
                // Re-registering on each pass moves the slot-1 listener to whichever title field
                // the current presenter returns, or drops it when that field is null.
                this.updateRegistration(1, presenterTitle);

                if (presenterTitle != null) {
                    presenterTitleGet = presenterTitle.get();
                }
            }
            // 37 = presenter | controls-visible observable | all; the value read here drives
            // selectIcon visibility.
            if ((dirtyFlags & 37L) != 0) {
                if (presenter != null) {
                    presenterShow = presenter.getControlsVisible();
                }
                this.updateRegistration(2, presenterShow);

                if (presenterShow != null) {
                    presenterShowGetValue = presenterShow.get();
                }
                if ((dirtyFlags & 37L) != 0) {
                    if (presenterShowGetValue) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }

                presenterShowVisibility = presenterShowGetValue ? View.VISIBLE : View.GONE;
            }
            // 41 = presenter | position | all: a position notification re-reads isLandscapeMode,
            // which shows or hides the download and share icons.
            if ((dirtyFlags & 41L) != 0) {
                if (presenter != null) {
                    presenterIconsVisible = presenter.isLandscapeMode();
                }
                if ((dirtyFlags & 41L) != 0) {
                    if (presenterIconsVisible) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }

                presenterIconsVisibility = presenterIconsVisible ? View.VISIBLE : View.GONE;
            }
            // 49 = presenter | controlsVisible property | all: that notification re-reads
            // isPortrait, whose result sets the enabled state of bottomBar.
            if ((dirtyFlags & 49L) != 0) {
                if (presenter != null) {
                    presenterControlsVisible = presenter.isPortrait();
                }
                if ((dirtyFlags & 49L) != 0) {
                    if (presenterControlsVisible) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
            }
            // 33 = presenter | all only: fullscreen and the six gradient colours are recomputed
            // only when the presenter is set or everything is invalidated, never on a property
            // notification.
            if ((dirtyFlags & 33L) != 0) {
                if (presenter != null) {
                    presenterFullscreen = presenter.isFullScreen();
                }
                if ((dirtyFlags & 33L) != 0) {
                    if (presenterFullscreen) {
                        dirtyFlags |= 512;
                        dirtyFlags |= 2048;
                        dirtyFlags |= 32768;
                        dirtyFlags |= 524288;
                        dirtyFlags |= 2097152;
                        dirtyFlags |= 33554432;
                    } else {
                        dirtyFlags |= 256;
                        dirtyFlags |= 1024;
                        dirtyFlags |= 16384;
                        dirtyFlags |= 262144;
                        dirtyFlags |= 1048576;
                        dirtyFlags |= 16777216;
                    }
                }

                // topBar is enabled only outside fullscreen.
                presenterNotFullscreen = !presenterFullscreen;
                // Fullscreen swaps the start and end colours of each bar
                bottomBarEndColor = presenterFullscreen ? ViewDataBinding.getColorFromResource(this.bottomBar, ColorResources.black) :
                        ViewDataBinding.getColorFromResource(this.bottomBar, ColorResources.flavor_image_manager_horizontal_bottom);
                loadingBgEndColor = presenterFullscreen ? ViewDataBinding.getColorFromResource(this.loadingBg, ColorResources.black) :
                        ViewDataBinding.getColorFromResource(this.loadingBg, ColorResources.flavor_title_bar_color);
                // Outside fullscreen each gradient runs from black to a flavor colour; in
                // fullscreen it runs from the flavor colour to black. bottomBar uses the
                // horizontal-bottom colour, while topBar and loadingBg use the title-bar colour.
                bottomBarStartColor = presenterFullscreen ? ViewDataBinding.getColorFromResource(this.bottomBar, ColorResources.flavor_image_manager_horizontal_bottom) :
                        ViewDataBinding.getColorFromResource(this.bottomBar, ColorResources.black);
                loadingBgStartColor = presenterFullscreen ? ViewDataBinding.getColorFromResource(this.loadingBg, ColorResources.flavor_title_bar_color) :
                        ViewDataBinding.getColorFromResource(this.loadingBg, ColorResources.black);
                topBarEndColor = presenterFullscreen ? ViewDataBinding.getColorFromResource(this.topBar, ColorResources.black) :
                        ViewDataBinding.getColorFromResource(this.topBar, ColorResources.flavor_title_bar_color);
                topBarStartColor = presenterFullscreen ? ViewDataBinding.getColorFromResource(this.topBar, ColorResources.flavor_title_bar_color) :
                        ViewDataBinding.getColorFromResource(this.topBar, ColorResources.black);
                if ((dirtyFlags & 33L) != 0) {
                    if (presenterNotFullscreen) {
                        dirtyFlags |= 8388608;
                    } else {
                        dirtyFlags |= 4194304;
                    }
                }

            }
        }
        // Views are written only for groups whose bits were set, so views in other groups keep
        // their current state.
        if ((dirtyFlags & 49L) != 0) {
            BindingAdapters.setEnabledState(this.bottomBar, presenterControlsVisible);
        }
        if ((dirtyFlags & 33L) != 0) {
            BindingAdapters.setBackgroundColors(this.bottomBar, bottomBarStartColor, bottomBarEndColor);

            BindingAdapters.setEnabledState(this.topBar, presenterNotFullscreen);

            BindingAdapters.setBackgroundColors(this.topBar, topBarStartColor, topBarEndColor);

            BindingAdapters.setBackgroundColors(this.loadingBg, loadingBgStartColor, loadingBgEndColor);
        }
        // Download and share icons share one visibility value.
        if ((dirtyFlags & 41L) != 0) {
            this.downloadIcon.setVisibility(presenterIconsVisibility);
            this.shareIcon.setVisibility(presenterIconsVisibility);
        }
        if ((dirtyFlags & 37L) != 0) {
            this.selectIcon.setVisibility(presenterShowVisibility);
        }
        if ((dirtyFlags & 35L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, presenterTitleGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true while any bit remains, including from construction until the first pass.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 32 alone matches every group mask, so the next pass
            // rebuilds every view.
            this.dirtyFlags = 32;
        }
        // requestRebind schedules the pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public void setPresenter(final AlbumHorizontalViewModel presenter) {
        // Slot 0 is registered on the new presenter before it is stored, so its property
        // notifications reach onPresenterChanged; a null presenter clears the slot.
        this.updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers of this binding hear that presenter changed, and the scheduled pass sees bit
        // 1.
        notifyPropertyChanged(DataBindingBR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean retVal = true;
        switch (localFieldId) {
            case 0 :
                retVal = onPresenterChanged((AlbumHorizontalViewModel) object, fieldId);
                break;
            case 1 :
                retVal = onTitleChanged((ObservableField) object, fieldId);
                break;
            case 2:
                retVal = onControlsVisibleChanged((ObservableBoolean) object, fieldId);
                break;
            default:
                retVal = false;
                break;
        }
        return retVal;
    }

    private boolean onPresenterChanged(final AlbumHorizontalViewModel Presenter, final int fieldId) {
        // The all-fields id sets bit 1, position sets bit 8 and controlsVisible sets bit 16. Any
        // other property id is ignored and returns false.
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == DataBindingBR.position) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == DataBindingBR.controlsVisible) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(final ObservableField<String> Presenter, final int fieldId) {
        // Only the all-fields id is recognised; it sets bit 2, which re-reads the title.
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onControlsVisibleChanged(final ObservableBoolean Presenter, final int fieldId) {
        // The same rule applies to the controls-visible observable, which sets bit 4.
        if (fieldId == DataBindingBR.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
}
