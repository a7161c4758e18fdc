package com.hikvision.thermal.presentation.setting

import androidx.lifecycle.Observer

/**
 * Shows the computed cache size as the storage screen's title.
 */
internal class StorageMessageObserver(private val fragment: StorageFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.viewModel.totalSpaceText.set(value)
    }
}
