/*
 * Abstract base for a welcome screen binding. It keeps final references to ten views, among them
 * two CardViews, a ShadowRL and a settings ImageButton, plus the AppTypeViewModel that a subclass
 * sets through setViewModel and binds.
 */
package com.hikvision.thermal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.hikvision.thermal.presentation.login.AppTypeViewModel;
import com.hikvision.thermal.presentation.widget.ShadowRL;

public abstract class WelcomeBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final ShadowRL shadowButton;

    public final CardView searchCard;

    public final TextView titleText;

    public final TextView subtitleText;

    public final FrameLayout contentFrame;

    public final LinearLayout contentLayout;

    public final CardView loginCard;

    public final ImageButton toSettingButton;

    public final TextView welcomeText;

    /**
     * Null until setViewModel runs. WelcomeScreenBinding reads a null value as isBaseline false.
     */
    protected AppTypeViewModel viewModel;

    /**
     * WelcomeScreenBinding passes 1 as localFieldCount, for its model, and passes its root
     * FrameLayout as contentFrame.
     */
    protected WelcomeBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , ShadowRL shadowButton
            , CardView searchCard
            , TextView titleText
            , TextView subtitleText
            , FrameLayout contentFrame
            , LinearLayout contentLayout
            , CardView loginCard
            , ImageButton toSettingButton
            , TextView welcomeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.shadowButton = shadowButton;
        this.searchCard = searchCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.loginCard = loginCard;
        this.toSettingButton = toSettingButton;
        this.welcomeText = welcomeText;
    }

    public abstract void setViewModel(AppTypeViewModel ViewModel);

}
