/*
 * Animator listener for a found device. When the animation ends, it wraps the pair's SADPDevice
 * with the fragment's deviceLabel in a DeviceItem and passes it to onDeviceSelected. The pair's
 * string is never read.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import hik.common.yyrj.businesscommon.login.SADPDevice

/**
 * Page: 登录入口Fragment
 *
 */
class DeviceSelectAnimationListener(
    private val fragment: SearchAndLoginFragment,
    private val devicePair: Pair<String, SADPDevice> // 找到的设备
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still selects
        // the device.
        super.onAnimationEnd(animation)
        val item =
            DeviceItem(
                fragment.deviceLabel,
                devicePair.second
            )
        fragment.onDeviceSelected(item)
    }
}
