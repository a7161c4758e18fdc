/*
 * Writes the text of deviceNameInput back into the view model's device-name field each time the
 * binding reports an edit, the reverse of the forward binding in DeviceConfigBindingImpl.
 */
package hik.business.yyrj.deviceconfig.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hik.business.yyrj.deviceconfig.DeviceSettingViewModel;

class DeviceNameListener implements InverseBindingListener {
    final DeviceConfigBindingImpl binding;

    DeviceNameListener(DeviceConfigBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.deviceName.get()
        String deviceNameGet = TextViewBindingAdapter.getTextString(binding.deviceNameInput);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.deviceName != null
        boolean viewModelDeviceName = false;
        // viewModel.deviceName
        ObservableField<String> viewModelDeviceName1 = null;
        // viewModel
        DeviceSettingViewModel viewModel = binding.mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model or no device-name field the edit is dropped; nothing is kept for later.
        if (viewModelJavaLangObjectNull) {


            viewModelDeviceName1 = viewModel.getDeviceName();

            viewModelDeviceName = (viewModelDeviceName1) != (null);
            if (viewModelDeviceName) {




                // Setting the field notifies the slot 3 listener; if that marks the binding dirty,
                // the rewrite is skipped by setText because the text already matches.
                viewModelDeviceName1.set(((String) (deviceNameGet)));
            }
        }
    }
}
