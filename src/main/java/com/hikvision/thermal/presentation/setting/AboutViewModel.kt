/*
 * Holds the About screen's update state for data binding and runs its actions: going back, opening
 * the help and open-source screens, opening the privacy policy in another app, and downloading a
 * newer APK. VersionInfoObserver fills hasUpdate, latestVersionName and downloadUrl from the
 * remote version answer, so downloadAPK needs that answer to have arrived first. Download
 * progress, the finished file and errors are passed on to the caller's DownloadListener.
 */
package com.hikvision.thermal.presentation.setting

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.util.SingleEvent
import com.hikvision.thermal.presentation.setting.update.ApkDownloadConfig
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import downloader.android.app.listener.DownloadListener
import java.io.File

class AboutViewModel(application: Application) : AndroidViewModel(application) {
    // 当前版本是否有更新
    val hasUpdate = ObservableBoolean(false)
    /**
     * installedVersionName and latestVersionName are exposed for data binding.
     */
    val installedVersionName = ObservableField<String>()
    val latestVersionName = ObservableField<String>()
    private val updateEvent = MutableLiveData<SingleEvent<Boolean>>()

    /**
     * 返回上一界面
     */
    fun navigateUp(view: View) {
        // findNavController walks up from the clicked view to its NavHost and throws if there is
        // none; navigateUp then returns to the previous destination.
        val navController = Navigation.findNavController(view)
        navController.navigateUp()
    }

    /**
     * 跳转文档帮助Help
     */
    fun openDocumentHelp(view: View) {
        val navController = Navigation.findNavController(view)
        navController.navigate(R.id.actionDocumentHelpFragment)
    }

    /**
     * 跳转开源信息
     */
    fun openOpenSource(view: View) {
        val navController = Navigation.findNavController(view)
        navController.navigate(R.id.actionToOpenSourceFragment)
    }

    /**
     * Address of the newer APK, from the last update answer.
     */
    var downloadUrl = ""

    /**
     * Downloads the APK of versionName from downloadUrl, reports progress to listener, then opens
     * the installer.
     */
    fun downloadAPK(versionName: String, listener: DownloadListener) {
        val app = getApplication<Application>()
        // Files go to an apk folder in the app's own external files directory; start and cancel
        // are empty, so the listener hears only progress, completion and errors.
        val configuration = UpdateConfiguration()
            .setJumpInstallPage(true)
            .setHttpManager(ApkDownloadConfig(app, File(app.getExternalFilesDir(null), "apk").path))
            .setOnDownloadListener(object : OnDownloadListener {
                override fun start() {}
                override fun downloading(max: Int, progress: Int) = listener.onProcess(max, progress)
                override fun done(apk: File) = listener.onFileDone(apk)
                override fun cancel() {}
                override fun error(e: Exception) = listener.onError(e)
            })
        // The saved name follows the version, e.g. versionName 2.1.0 gives thermal_2.1.0.apk;
        // downloadUrl stays empty until VersionInfoObserver sets it.
        DownloadManager.getInstance(app)
            .setApkName("thermal_$versionName.apk")
            .setApkUrl(downloadUrl)
            .setConfiguration(configuration)
            .download()
    }

    /**
     * 打开隐私政策
     */
    fun openPrivacyPolicy(view: View) {
        // ACTION_VIEW on the URL from kPrivacyPolicyUrl lets the system choose the app that opens
        // it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(view.context.getString(R.string.kPrivacyPolicyUrl)))
        view.context.startActivity(intent)
    }
}
