/*
 * Declares the views of a setting item layout as final fields set once by the constructor: a
 * switch, back button, title, icon, subtitle, container, arrow and value text. It also declares
 * the bound SettingViewModel, with setViewModel left abstract.
 */
package com.hikvision.thermal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.hikvision.thermal.presentation.setting.SettingViewModel;

public abstract class SwitchSettingBindingBase extends ViewDataBinding {
  public final SwitchCompat toggle;

  public final ImageButton backButton;

  public final TextView titleText;

  public final ImageView icon;

  public final TextView subtitleText;

  public final FrameLayout container;

  public final ImageView arrow;

  public final TextView valueText;

  /**
   * Null until setViewModel runs; protected so that subclass binding code can read it.
   */
  protected SettingViewModel viewModel;

  /**
   * The views are stored as given, in this parameter order, and nothing here checks them for null.
   */
  protected SwitchSettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggle, ImageButton backButton, TextView titleText, ImageView icon,
      TextView subtitleText, FrameLayout container, ImageView arrow, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.backButton = backButton;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.container = container;
    this.arrow = arrow;
    this.valueText = valueText;
  }

  public abstract void setViewModel(SettingViewModel viewModel);
}
