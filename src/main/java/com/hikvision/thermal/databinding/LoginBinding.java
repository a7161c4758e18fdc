/*
 * Abstract base for login-screen bindings. It holds final references to eight views that a
 * subclass finds and passes in, plus the AppTypeViewModel that subclasses store in setViewModel
 * and read when binding.
 */
package com.hikvision.thermal.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hikvision.thermal.presentation.login.AppTypeViewModel;

public abstract class LoginBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final Button button;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    public final FrameLayout contentFrame;

    public final LinearLayout contentLayout;

    /**
     * Null until setViewModel runs. DeviceConnectionBinding reads a null value as isBaseline
     * false.
     */
    protected AppTypeViewModel viewModel;

    /**
     * localFieldCount is how many observables the subclass may register. DeviceConnectionBinding
     * passes 1, for its model.
     */
    protected LoginBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , Button button
            , ScrollView scrollView
            , TextView titleText
            , TextView subtitleText
            , TextView footerText
            , FrameLayout contentFrame
            , LinearLayout contentLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.button = button;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(AppTypeViewModel ViewModel);

}
