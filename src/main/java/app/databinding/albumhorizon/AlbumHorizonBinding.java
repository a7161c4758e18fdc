/*
 * Declares the typed view references and the presenter slot for the horizontal album screen's data
 * binding. A concrete subclass maps the inflated views, passes them to this constructor and
 * implements setPresenter to feed presenter state into those views. The views are fixed at
 * construction, while the presenter can be replaced at any time afterwards.
 */
package app.databinding.albumhorizon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hik.service.yyrj.thermalalbum.presentation.albumhorizon.AlbumHorizontalViewModel;
import hik.service.yyrj.thermalalbum.util.CustomRecyclerView;

public abstract class AlbumHorizonBinding extends ViewDataBinding {
    public final CustomRecyclerView albumHorizontalRV;
    public final ImageButton backButton;
    public final FrameLayout bottomBar;
    public final ImageView deleteBtn;
    public final ImageView downloadBtn;
    public final ImageView downloadIcon;
    public final FrameLayout loadingBg;
    /**
     * The subclass reads this during each bind pass, and its setPresenter is what writes it.
     */
    protected AlbumHorizontalViewModel presenter;
    public final ImageButton selectIcon;
    public final ImageView shareIcon;
    public final TextView titleText;
    public final FrameLayout topBar;

    /**
     * Parameters come in a different order from the fields (downloadIcon before downloadBtn), so
     * callers must pass views in exactly this order. _localFieldCount sizes the observable
     * registration slots that the superclass keeps.
     */
    protected AlbumHorizonBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final CustomRecyclerView albumHorizontalRV, final ImageButton backButton,
            final FrameLayout bottomBar, final ImageView deleteBtn, final ImageView downloadIcon,
            final ImageView downloadBtn, final ImageView shareIcon, final ImageButton selectIcon,
            final TextView titleText, final FrameLayout topBar, final FrameLayout loadingBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumHorizontalRV = albumHorizontalRV;
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.deleteBtn = deleteBtn;
        this.downloadIcon = downloadIcon;
        this.downloadBtn = downloadBtn;
        this.loadingBg = loadingBg;
        this.selectIcon = selectIcon;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.topBar = topBar;
    }

    public abstract void setPresenter(AlbumHorizontalViewModel presenter);
}
