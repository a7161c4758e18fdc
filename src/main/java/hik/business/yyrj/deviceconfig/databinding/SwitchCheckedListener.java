/*
 * Copies the checked state of deviceEnableSwitch back into the view model's isLaserOpen field
 * whenever the binding reports a toggle, the reverse of the forward binding in
 * DeviceConfigBindingImpl.
 */
package hik.business.yyrj.deviceconfig.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import hik.business.yyrj.deviceconfig.DeviceSettingViewModel;

class SwitchCheckedListener implements InverseBindingListener {
    final DeviceConfigBindingImpl binding;

    SwitchCheckedListener(DeviceConfigBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.isLaserOpen.get()
        boolean deviceEnableSwitchIsChecked = binding.deviceEnableSwitch.isChecked();
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isLaserOpen != null
        boolean viewModelIsLaserOpen = false;
        // viewModel.isLaserOpen
        ObservableBoolean viewModelIsLaserOpen1 = null;
        // viewModel
        DeviceSettingViewModel viewModel = binding.mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model or no isLaserOpen field the toggle is not recorded, though the switch
        // keeps its new state.
        if (viewModelJavaLangObjectNull) {


            viewModelIsLaserOpen1 = viewModel.getIsLaserOpen();

            viewModelIsLaserOpen = (viewModelIsLaserOpen1) != (null);
            if (viewModelIsLaserOpen) {




                // Setting the field notifies slot 1; a resulting rebind calls setChecked with the
                // same value, which changes nothing.
                viewModelIsLaserOpen1.set(deviceEnableSwitchIsChecked);
            }
        }
    }
}
