/*
 * Declares the view fields and the two bindable variables of the device setting screen. The
 * concrete subclass supplies the views found in the inflated layout and decides how setting
 * viewModel or presenter refreshes them. The views are final and set once in the constructor,
 * while viewModel and presenter stay protected so the subclass can read them when it binds and
 * handles clicks.
 */
package hik.business.yyrj.hikthermaldeviceconfig.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hik.common.toast.uicommon.widget.PowerfulEditText;
import hik.business.yyrj.hikthermaldeviceconfig.devicesetting.DeviceSettingViewModel;
import hik.business.yyrj.hikthermaldeviceconfig.devicesetting.FirmwareUpdateViewModel;

public abstract class DeviceSettingBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final LinearLayout headerContainer;

  public final LinearLayout deviceFPGAVersionContainer;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final LinearLayout deviceNameContainer;

  public final PowerfulEditText deviceNameInput;

  public final FrameLayout deviceSerialContainer;

  public final TextView softwareVersionText;

  public final FrameLayout deviceSoftwareVersionContainer;

  public final TextView fpgaVersionText;

  public final FrameLayout deviceTypeContainer;

  public final TextView deviceNameLabel;

  public final FrameLayout saveButtonContainer;

  public final TextView deviceTypeText;

  public final LinearLayout innerContainer;

  public final FrameLayout topBar;

  /**
   * Supplies the upgradeAvailable flag and the action run by the save button in the subclass; null
   * until setViewModel is called.
   */
  protected FirmwareUpdateViewModel viewModel;

  /**
   * Supplies the text shown in most labels, receives the edited device name and handles login
   * clicks; may be null, and every read of it in the subclass checks for null first.
   */
  protected DeviceSettingViewModel presenter;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; the
   * remaining arguments are the views resolved by the subclass and are stored unchanged.
   */
  protected DeviceSettingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, LinearLayout headerContainer,
      LinearLayout deviceFPGAVersionContainer, TextView titleLabel, TextView subtitleLabel,
      LinearLayout deviceNameContainer, PowerfulEditText deviceNameInput,
      FrameLayout deviceSerialContainer, TextView softwareVersionText,
      FrameLayout deviceSoftwareVersionContainer, TextView fpgaVersionText,
      FrameLayout deviceTypeContainer, TextView deviceNameLabel, FrameLayout saveButtonContainer,
      TextView deviceTypeText, LinearLayout innerContainer, FrameLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerContainer = headerContainer;
    this.deviceFPGAVersionContainer = deviceFPGAVersionContainer;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.deviceNameContainer = deviceNameContainer;
    this.deviceNameInput = deviceNameInput;
    this.deviceSerialContainer = deviceSerialContainer;
    this.softwareVersionText = softwareVersionText;
    this.deviceSoftwareVersionContainer = deviceSoftwareVersionContainer;
    this.fpgaVersionText = fpgaVersionText;
    this.deviceTypeContainer = deviceTypeContainer;
    this.deviceNameLabel = deviceNameLabel;
    this.saveButtonContainer = saveButtonContainer;
    this.deviceTypeText = deviceTypeText;
    this.innerContainer = innerContainer;
    this.topBar = topBar;
  }

  public abstract void setViewModel(FirmwareUpdateViewModel viewModel);

  public abstract void setPresenter(DeviceSettingViewModel presenter);
}
