/*
 * Handles the result of a device activation. On success it marks the selected device as active but
 * not logged on, then passes it back to the fragment's onDeviceSelected so selection handling runs
 * again with the new status. Loading and error results are ignored.
 */
package com.hikvision.thermal.presentation.searchandlogin

import hik.common.yyrj.businesscommon.login.SadpDeviceStatus
import app.res.DataResource
import app.res.ResourceStatus
import app.log.Logger

/**
 * Page: 激活
 */
internal class ActiveResultObserver(private val fragment: SearchAndLoginFragment) :
    (DataResource<Boolean>) -> Unit {
    override fun invoke(p1: DataResource<Boolean>) {
        onActiveResult(p1)
    }

    /**
     * 激活结果
     */
    private fun onActiveResult(it: DataResource<Boolean>) {
        when (it.state) {
            ResourceStatus.SUCCESS -> { // 成功
                Logger.log("SearchAndLoginFragment", "activeResult")
                // With no selected device, a successful activation changes nothing.
                fragment.selectedDevice?.apply {
                    fragment.selectedDevice?.sadpDevice?.sadpDeviceStatus =
                        SadpDeviceStatus.ActiveButNotLogOn
                    fragment.onDeviceSelected(this)
                }
            }
            else -> {}
        }
    }
}
