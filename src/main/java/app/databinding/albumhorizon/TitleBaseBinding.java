/*
 * Holds the title text view found in the layout and a view model field for a subclass to fill;
 * getViewModel returns that field, which stays null until it is set.
 */
package app.databinding.albumhorizon;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hik.service.thermalalbum.presentation.AlbumItemViewModel;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    protected AlbumItemViewModel viewModel;

    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public AlbumItemViewModel getViewModel() {
        return viewModel;
    }
}
