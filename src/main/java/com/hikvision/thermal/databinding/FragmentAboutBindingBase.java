/*
 * Abstract base for the About screen binding that keeps final references to the screen's views and
 * the three view-model variables a subclass binds. The constructor receives views under
 * layout-side parameter names and stores them under other field names, e.g. iconTitle becomes
 * versionText and settingContainer becomes upgradeContainer. Because the match is by position, a
 * subclass must pass views in parameter order. Subclasses have to implement setSettingViewModel.
 */
package com.hikvision.thermal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hikvision.thermal.presentation.login.AppTypeViewModel;
import com.hikvision.thermal.presentation.setting.AboutViewModel;
import com.hikvision.thermal.presentation.setting.update.UpdateViewModel;

public abstract class FragmentAboutBindingBase extends ViewDataBinding {

  /**
   * These variables stay null until they are set, and the implementation checks each one for null
   * before using it.
   */
  protected AboutViewModel settingViewModel;

  protected UpdateViewModel settingItem;

  protected AppTypeViewModel loginViewModel;

  public final ImageButton backButton;

  public final View divider;

  public final TextView userAgreementText;

  public final ImageView icon;

  public final TextView versionText;

  public final TextView privacyPolicyText;

  public final FrameLayout upgradeContainer;

  public final TextView versionUpdateText;

  public final TextView actionText;

  public final FrameLayout tvisionVersionContainer;

  public final FrameLayout versionContainer;

  protected FragmentAboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, View divider, TextView otherText, ImageView icon, TextView iconTitle,
      TextView privacyPolicyText, FrameLayout settingContainer, TextView settingItemTxt,
      TextView settingItemDetailTxt, FrameLayout tvisionVersionContainer,
      FrameLayout versionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.divider = divider;
    this.userAgreementText = otherText;
    this.icon = icon;
    this.versionText = iconTitle;
    this.privacyPolicyText = privacyPolicyText;
    this.upgradeContainer = settingContainer;
    this.versionUpdateText = settingItemTxt;
    this.actionText = settingItemDetailTxt;
    this.tvisionVersionContainer = tvisionVersionContainer;
    this.versionContainer = versionContainer;
  }

  public abstract void setSettingViewModel(AboutViewModel settingViewModel);

}
