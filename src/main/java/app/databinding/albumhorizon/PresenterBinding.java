/*
 * Abstract binding that carries only an AlbumItemViewModel presenter and exposes it through
 * getPresenter; subclasses assign the field.
 */
package app.databinding.albumhorizon;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hik.service.thermalalbum.presentation.AlbumItemViewModel;

public abstract class PresenterBinding extends ViewDataBinding {
    protected AlbumItemViewModel presenter;

    protected PresenterBinding(final Object _bindingComponent, final View _root,
                               final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returns null until a subclass assigns the field.
     */
    public AlbumItemViewModel getPresenter() {
        return presenter;
    }
}
