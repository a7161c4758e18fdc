/*
 * Declares the abstract data-binding holder for the device configuration screen, with a final
 * reference to each view the layout exposes and the view model that feeds them. A concrete
 * subclass finds the views in the inflated layout, passes them to the constructor, and implements
 * setViewModel so that storing a model also schedules a rebind.
 */
package hik.business.yyrj.deviceconfig.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hik.business.yyrj.deviceconfig.DeviceSettingViewModel;
import hik.common.toast.uicommon.widget.PowerfulEditText;

/**
 * Fields are public and final, so listeners and callers read views straight from the binding; each
 * is set once in the constructor and never replaced.
 */
public abstract class DeviceConfigBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final SwitchCompat deviceEnableSwitch;
    public final TextView deviceFpgaVersionText;
    public final LinearLayout deviceFpgaVersionContainer;
    public final ImageView deviceIcon;
    public final TextView deviceNameAction;
    public final LinearLayout deviceNameContainer;
    public final PowerfulEditText deviceNameInput; // 设备名称
    public final FrameLayout deviceSerialContainer;
    public final TextView deviceSerialText;  // 设备序列号
    public final FrameLayout deviceSoftwareVersionContainer;
    public final TextView deviceSoftwareVersionText; // 软件版本号
    public final FrameLayout deviceTypeContainer;
    public final TextView deviceTypeText;
    public final LinearLayout rootContainer;
    public final SwipeRefreshLayout swipeRefreshLayout; // 刷新布局
    public final FrameLayout topBar;

    /**
     * Stays null until setViewModel runs; executeBindings, handleClick and both inverse listeners
     * check it for null before use.
     */
    protected DeviceSettingViewModel mViewModel;

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass each
     * view in exactly this position, or two views of the same type would compile but show the
     * wrong data. _localFieldCount is the number of observable slots the subclass may register.
     */
    protected DeviceConfigBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, LinearLayout rootContainer,
                                  LinearLayout deviceFpgaVersionContainer, TextView deviceTypeText, ImageView deviceIcon, TextView deviceNameAction, LinearLayout deviceNameContainer,
                                  PowerfulEditText deviceNameInput, FrameLayout deviceSerialContainer, TextView deviceSerialText, FrameLayout deviceSoftwareVersionContainer,
                                  TextView deviceFpgaVersionText, FrameLayout deviceTypeContainer, TextView deviceSoftwareVersionText, SwitchCompat deviceEnableSwitch,
                                  SwipeRefreshLayout swipeRefreshLayout, FrameLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rootContainer = rootContainer;
        this.deviceFpgaVersionContainer = deviceFpgaVersionContainer;
        this.deviceTypeText = deviceTypeText;
        this.deviceIcon = deviceIcon;
        this.deviceNameAction = deviceNameAction;
        this.deviceNameContainer = deviceNameContainer;
        this.deviceNameInput = deviceNameInput;
        this.deviceSerialContainer = deviceSerialContainer;
        this.deviceSerialText = deviceSerialText;
        this.deviceSoftwareVersionContainer = deviceSoftwareVersionContainer;
        this.deviceFpgaVersionText = deviceFpgaVersionText;
        this.deviceTypeContainer = deviceTypeContainer;
        this.deviceSoftwareVersionText = deviceSoftwareVersionText;
        this.deviceEnableSwitch = deviceEnableSwitch;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topBar = topBar;
    }

    /**
     * Implementations store the model and mark the binding dirty so the next pass reads every
     * value from it again.
     */
    public abstract void setViewModel(DeviceSettingViewModel viewModel);
}
