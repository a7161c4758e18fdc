/*
 * Abstract binding that holds final references to a login form's views together with the
 * LoginViewModel they are bound to. The constructor stores the views it receives by position, so a
 * subclass must pass them in parameter order. Binding the model is left to subclasses through
 * setSearchLoginViewModel.
 */
package com.hikvision.thermal.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hikvision.thermal.presentation.searchandlogin.LoginViewModel;
import com.hikvision.thermal.presentation.widget.PasswordLevelView;

import hik.common.toast.uicommon.widget.PowerfulEditText;

public abstract class LoginFormBinding extends ViewDataBinding {

  /**
   * Protected, so binding code and listeners in this package can read the current model directly;
   * it is null until set and must be checked before use.
   */
  protected LoginViewModel searchLoginViewModel;

  public final Button submitButton;

  public final ImageButton togglePasswordButton;

  public final PowerfulEditText accountInput;

  public final PowerfulEditText passwordInput;

  public final LinearLayout inputContainer;

  public final TextView errorText;

  public final PasswordLevelView passwordLevelView;

  public final FrameLayout progressContainer;

  /**
   * The views are stored as given; nothing here checks them for null or attaches listeners.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ImageButton togglePasswordButton, PowerfulEditText accountInput,
      PowerfulEditText passwordInput, LinearLayout inputContainer, TextView errorText,
      PasswordLevelView passwordLevelView, FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.togglePasswordButton = togglePasswordButton;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.inputContainer = inputContainer;
    this.errorText = errorText;
    this.passwordLevelView = passwordLevelView;
    this.progressContainer = progressContainer;
  }

  public abstract void setSearchLoginViewModel(LoginViewModel searchLoginViewModel);

}
