/*
 * Abstract binding for a single photo page that holds a pager frame layout, a PhotoView and an
 * AlbumItemViewModel slot; a subclass supplies the views through the constructor.
 */
package app.databinding.albumhorizon;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import hik.service.thermalalbum.presentation.AlbumItemViewModel;
import hik.service.yyrj.thermalalbum.util.InterruptFramLayout;

public abstract class PhotoViewBinding extends ViewDataBinding {
    public final InterruptFramLayout pagerLayout;
    public final PhotoView photoView;
    /**
     * This class declares no setter for the presenter.
     */
    protected AlbumItemViewModel presenter;

    protected PhotoViewBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final InterruptFramLayout pagerLayout, final PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerLayout = pagerLayout;
        this.photoView = photoView;
    }

}
