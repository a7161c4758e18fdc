/*
 * Action run when the user confirms the update tip dialog. It closes the dialog, and if offline it
 * stops with a no-network toast. Otherwise it shows AboutFragment's progress dialog and starts the
 * APK download. Two objects set up the download: one gets an ApkDownloadConfig rooted at the
 * thermal folder of external storage, plus the fragment. The other gets the file name, the
 * launcher icon, the fragment's downloadUrl, that configuration and the package name.
 */
package com.hikvision.thermal.presentation.setting

import android.os.Environment
import app.network.NetworkUtils
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.helper.getAppContext
import com.hikvision.thermal.presentation.setting.update.ApkDownloadConfig
import com.hikvision.thermal.presentation.widget.DownloadProgressDialog
import com.hikvision.thermal.presentation.widget.UpdateTipDialog
import widget.util.showSweetToastRes

/**
 * 更新提示对话框确定后进行APK下载
 */
class UpdateConfirmAction(private val fragment: AboutFragment) : (UpdateTipDialog) -> Unit {
    override fun invoke(alertDialog: UpdateTipDialog) {
        startDownload(alertDialog)
    }

    // 进行APK下载
    private fun startDownload(alertDialog: UpdateTipDialog) {
        // Closed first, so the tip dialog is gone even when the network check ends the download.
        alertDialog.dismiss()

        // 检测网络是否连接
        if (!NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
            fragment.context?.let { context ->
                showSweetToastRes(context, R.string.TheNetworkCannotBeConnected)
            }
            return
        }

        // Created once and kept on the fragment, so later downloads reuse the same dialog, which
        // the error and dismiss runnables reset to 0.
        if (fragment.progressDialog == null) {
            fragment.progressDialog =
                DownloadProgressDialog(fragment.requireContext(), R.style.RoundCornerDialog)
        }

        fragment.progressDialog?.show()
        // 创建参数构造
        val configuration = d.a.a.b.a_2().apply {
            a(false)
            d(true)
            b(true)
            a(false)
            a(
                ApkDownloadConfig(
                    getAppContext(),
                    Environment.getExternalStorageDirectory().path + "/thermal"
                )
            )
            e(false)
            c(true)
            a(fragment)
        }

        d.a.a.e.a_2.a(fragment.activity).apply {
            a("thermal.apk")
            a(R.mipmap.ic_launcher)
            a(false)
            b(fragment.downloadUrl)
            a(configuration)
            c(fragment.requireContext().packageName)
            a()
        }
    }
}
