/*
 * Turns the shared update-check result into SettingFragment's upgrade flag. A SUCCESS carries a
 * one-shot event, whose version code is compared with the installed one, and hasUpdate is set to
 * true only when the remote code is greater. An ERROR clears the flag and logs the exception, and
 * any other status changes nothing.
 */
package com.hikvision.thermal.presentation.setting

import androidx.lifecycle.Observer
import app.log.Logger
import app.res.ResourceStatus
import com.hikvision.thermal.data.Resource
import com.hikvision.thermal.presentation.setting.update.VersionInfo
import com.hikvision.thermal.presentation.util.SingleEvent

/**
 * 版本信息订阅
 */
class SettingResourceObserver(private val fragment: SettingFragment) : Observer<Resource<SingleEvent<VersionInfo?>>> {
    override fun onChanged(t: Resource<SingleEvent<VersionInfo?>>) {
        handleResource(t)
    }

    private fun handleResource(versionInfoEvent: Resource<SingleEvent<VersionInfo?>>?) {
        if (versionInfoEvent == null) return
        when (versionInfoEvent.status) {
            ResourceStatus.SUCCESS -> {
                // 远端拿信息成功
                val versionInfo = versionInfoEvent.data ?: return
                // When getContentIfNotHandled returns null, handling stops with the flag
                // unchanged.
                val remoteVersionInfo = versionInfo.getContentIfNotHandled() ?: return
                Logger.log(
                    "SettingFragment", "remoteVersionCode: ${remoteVersionInfo.versionCode}" +
                            "; packageInfo.VersionCode: ${fragment.packageInfo.versionCode}"
                )
                // Remote 120 against installed 118 sets the flag; an equal or lower code leaves it
                // as it was, so an earlier true is not cleared here.
                if (remoteVersionInfo.versionCode > fragment.packageInfo.versionCode) {
                    // 有新版本，显示升级按钮
                    fragment.viewModel.hasUpdate.set(true)
                }
            }
            ResourceStatus.ERROR -> {
                // 远端拿信息失败
                fragment.viewModel.hasUpdate.set(false)
                Logger.log("SettingFragment", versionInfoEvent.exception.toString())
            }
            else -> {
            }
        }
    }
}
