/*
 * Holds the storage screen's view references and the bound StorageViewModel for StorageBinding,
 * which finds the views and passes them to this constructor. setViewModel is abstract, so callers
 * can set the view model through this type.
 */
package com.hikvision.thermal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hikvision.thermal.presentation.setting.StorageViewModel;

public abstract class StorageBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageButton backButton;
    public final TextView storageText;
    public final ProgressBar storageProgress;
    public final TextView percentText;
    public final FrameLayout container;
    /**
     * Written by the subclass's setViewModel and read when the subclass executes its bindings; it
     * stays null until then.
     */
    protected StorageViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register with updateRegistration.
     */
    protected StorageBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 TextView titleText, TextView subtitleText, ImageButton backButton, TextView storageText,
                                 ProgressBar storageProgress, TextView percentText, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backButton = backButton;
        this.storageText = storageText;
        this.storageProgress = storageProgress;
        this.percentText = percentText;
        this.container = container;
    }

    public abstract void setViewModel(StorageViewModel viewModel);

}
