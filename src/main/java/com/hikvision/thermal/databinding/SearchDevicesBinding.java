/*
 * Abstract base for a device search screen binding. It keeps final references to nine views,
 * including a RecyclerView list and an EternalRipple, plus a SearchViewModel that a subclass
 * stores through setViewModel.
 */
package com.hikvision.thermal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.thermal.presentation.searchandlogin.SearchViewModel;
import com.hikvision.thermal.presentation.widget.EternalRipple;

public abstract class SearchDevicesBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageButton backButton;

    public final FrameLayout listContainer;

    public final RecyclerView deviceList;

    public final View divider;

    public final TextView emptyText;

    public final EternalRipple searchRipple;

    public final TextView statusText;

    public final FrameLayout footerContainer;

    /**
     * Null until setViewModel runs on a subclass.
     */
    protected SearchViewModel viewModel;

    /**
     * The subclass supplies each view, in this order, from its own lookup. Through localFieldCount
     * it states how many observables it may register.
     */
    protected SearchDevicesBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , ImageButton backButton
            , FrameLayout listContainer
            , RecyclerView deviceList
            , View divider
            , TextView emptyText
            , EternalRipple searchRipple
            , TextView statusText
            , FrameLayout footerContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.backButton = backButton;
        this.listContainer = listContainer;
        this.deviceList = deviceList;
        this.divider = divider;
        this.emptyText = emptyText;
        this.searchRipple = searchRipple;
        this.statusText = statusText;
        this.footerContainer = footerContainer;
    }

    public abstract void setViewModel(SearchViewModel ViewModel);

}
