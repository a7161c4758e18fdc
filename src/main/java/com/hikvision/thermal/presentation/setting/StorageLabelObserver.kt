/*
 * Saves each observed string as lastTimeDeviceLanguage in the settingConfig of the storage view
 * model.
 */
package com.hikvision.thermal.presentation.setting

import androidx.lifecycle.Observer

internal class StorageLabelObserver(private val fragment: StorageFragment) : Observer<String> {

    override fun onChanged(value: String) {
        fragment.viewModel.settingConfig.lastTimeDeviceLanguage = value
    }
}
