/*
 * Declares the typed views and the item presenter for an album list binding. A subclass maps the
 * views, passes them here and implements setItemPresenter to push AlbumListViewModel state into
 * them.
 */
package app.databinding.albumhorizon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hik.service.thermalalbum.presentation.AlbumListViewModel;

public abstract class AlbumItemBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public final LinearLayout itemContainer;
    public final View divider;
    /**
     * setItemPresenter in the subclass writes this field; binding and click handling read it.
     */
    protected AlbumListViewModel itemPresenter;
    public final RecyclerView recyclerView;
    public final TextView nameText;
    public final TextView sizeText;

    /**
     * Views must be passed in this parameter order, not field order. _localFieldCount sizes the
     * superclass's observable registration slots.
     */
    protected AlbumItemBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final RecyclerView recyclerView, final ImageView thumbnail,
            final TextView nameText, final View divider, final TextView sizeText,
            final LinearLayout itemContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
        this.divider = divider;
        this.sizeText = sizeText;
        this.itemContainer = itemContainer;
    }

    public abstract void setItemPresenter(AlbumListViewModel itemPresenter);
}
