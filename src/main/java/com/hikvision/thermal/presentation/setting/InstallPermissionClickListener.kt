/*
 * Click handler for the upgrade button: it does nothing unless hasUpdate is true. On Android 8.0
 * and later it asks AboutFragment to request the install-unknown-apps permission when it is
 * missing. Otherwise, and on older versions, it starts the update.
 */
package com.hikvision.thermal.presentation.setting

import android.os.Build
import android.view.View
import com.hikvision.thermal.presentation.util.DebouncedClickListener

/**
 * 确认升级
 */
class InstallPermissionClickListener(private val fragment: AboutFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        // 如没有最新版本则不进行操作
        if (!fragment.aboutViewModel.hasUpdate.get()) return
        // 判断当前是否8.0 (API_26)以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 检测是否给予未知来源应用安装权限
            val installed = fragment.requireContext()
                .packageManager
                .canRequestPackageInstalls()
            if (!installed) {
                // 需要获取用户授权，开启授权
                fragment.requestInstallPermission()
            } else {
                // 已授权，更新软件
                fragment.installUpdate()
            }
        } else {
            // 8.0以下直接进行软件更新
            fragment.installUpdate()
        }
    }
}
