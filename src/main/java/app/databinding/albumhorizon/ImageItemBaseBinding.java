/*
 * Base for the album grid item binding: it holds the four views the layout provides and the two
 * bound variables, and leaves setItem to the subclass. The subclass also stores the view model and
 * turns both variables into view updates. The view fields are final and are set once in the
 * constructor.
 */
package app.databinding.albumhorizon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import hik.service.thermalalbum.presentation.AlbumItemViewModel;
import hik.service.thermalalbum.presentation.ItemClickListener;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView imageView;
    public final ImageView selectIcon;
    public final ImageView checkIcon;
    protected ItemClickListener item;
    protected AlbumItemViewModel viewModel;

    protected ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView imageView
        , ImageView selectIcon
        , ImageView checkIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.selectIcon = selectIcon;
        this.checkIcon = checkIcon;
    }

    public abstract void setItem(ItemClickListener item);

    /**
     * Returns whatever the subclass last stored, or null before any view model is set.
     */
    public AlbumItemViewModel getViewModel() {
        return viewModel;
    }
}
