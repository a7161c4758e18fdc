/*
 * Copies the text typed into deviceNameInput back into the presenter's deviceName observable
 * field. This is the reverse direction of the binding in DeviceSettingBindingImpl, which owns the
 * single instance and registers it as the text-change callback of that input.
 */
package hik.business.yyrj.hikthermaldeviceconfig.databinding;

import androidx.databinding.InverseBindingListener;

class DeviceNameInverseBindingListener implements InverseBindingListener {
    final DeviceSettingBindingImpl binding;
    DeviceNameInverseBindingListener(DeviceSettingBindingImpl binding) {
        this.binding = binding;
    }
    /**
     * Reads the current input text first, then stores it only when both binding.presenter and its
     * deviceName field are non-null; otherwise the typed text is dropped without error.
     */
    @Override
    public void onChange() {
        // Inverse of presenter.deviceName.get()
        //         is presenter.deviceName.set((java.lang.String) callbackArg_0)
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.deviceNameInput);
        // presenter
        hik.business.yyrj.hikthermaldeviceconfig.devicesetting.DeviceSettingViewModel presenter = binding.presenter;
        // presenter.deviceName != null
        boolean presenterDeviceNameJavaLangObjectNull = false;
        // presenter.deviceName
        androidx.databinding.ObservableField<java.lang.String> presenterDeviceName = null;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenterDeviceName = presenter.getDeviceName();

            presenterDeviceNameJavaLangObjectNull = (presenterDeviceName) != (null);
            if (presenterDeviceNameJavaLangObjectNull) {




                presenterDeviceName.set(((java.lang.String) (callbackArg_0)));
            }
        }
    }
}
