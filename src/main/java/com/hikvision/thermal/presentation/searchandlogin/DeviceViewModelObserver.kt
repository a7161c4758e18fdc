/*
 * Observer for an emitted DeviceItem: it shows the item's name, stores the item as selectedDevice,
 * then shows it as selected, so selectedDevice already holds the new item when showDeviceSelected
 * runs.
 */
package com.hikvision.thermal.presentation.searchandlogin

/**
 * Page: View model观察者
 *
 */
internal class DeviceViewModelObserver(private val fragment: SearchAndLoginFragment) :
    (DeviceItem) -> Unit {
    override fun invoke(viewModel: DeviceItem) {
        bindViewModel(
            viewModel
        )
    }

    private fun bindViewModel(viewModel: DeviceItem) {
        fragment.showDeviceName(viewModel.deviceName)
        fragment.selectedDevice = viewModel
        fragment.showDeviceSelected(viewModel)
    }
}
