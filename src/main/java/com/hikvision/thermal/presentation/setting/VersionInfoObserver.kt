/*
 * Copies the remote version answer into AboutFragment's view model. It sets hasUpdate when the
 * remote versionCode is higher than the installed one. It also stores the remote updateUrl for
 * downloadAPK and the versionName for the binding.
 */
package com.hikvision.thermal.presentation.setting

import androidx.lifecycle.Observer
import com.hikvision.thermal.data.Resource
import com.hikvision.thermal.presentation.setting.update.VersionInfo
import com.hikvision.thermal.presentation.util.SingleEvent

class VersionInfoObserver(private val fragment: AboutFragment) : Observer<Resource<SingleEvent<VersionInfo?>>> {
    override fun onChanged(t: Resource<SingleEvent<VersionInfo?>>) {
        handleVersionResource(t)
    }

    private fun handleVersionResource(remoteVersionEvent: Resource<SingleEvent<VersionInfo?>>?) {
        if (remoteVersionEvent == null) return
        val versionEvent = remoteVersionEvent.data ?: return
        // Unlike SettingResourceObserver this reads with peekContent, and it does not check the
        // status, so any Resource with non-null data is applied.
        val remoteVersion = versionEvent.peekContent() ?: return

        // Installed 118 against remote 120 sets true; nothing here sets it back to false.
        if (fragment.packageInfo.versionCode < remoteVersion.versionCode) {
            fragment.aboutViewModel.hasUpdate.set(true)
        }
        fragment.aboutViewModel.downloadUrl = remoteVersion.updateUrl
        fragment.aboutViewModel.latestVersionName.set(
            remoteVersion.versionName
        )
    }
}
