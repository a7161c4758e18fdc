package com.hikvision.thermal.presentation.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.databinding.FragmentAboutBindingBase
import com.hikvision.thermal.presentation.login.AppTypeViewModel
import com.hikvision.thermal.presentation.setting.update.UpdateViewModel
import com.hikvision.thermal.presentation.helper.showToastResource
import com.hikvision.thermal.presentation.widget.DownloadProgressDialog
import com.hikvision.thermal.presentation.widget.UpdateTipDialog
import base.ui.fragment.BaseFragment
import downloader.android.app.listener.DownloadListener
import app.security.NetworkMonitorOwner as NetworkListener
import app.security.ConnectivityReceiver
import app.security.NetworkType
import app.log.Logger
import java.io.File
import javax.inject.Inject

class AboutFragment : BaseFragment(), DownloadListener, NetworkListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in onCreateView; every later use assumes the view has already been inflated.
     */
    lateinit var fragmentBinding : FragmentAboutBindingBase
    internal lateinit var packageInfo: PackageInfo
    /**
     * Holds the version name from the last version-update or APK-update result. It stays empty
     * until versionInfo reports one, and it is the value the download request receives.
     */
    private var versionName = ""
    internal lateinit var aboutViewModel : AboutViewModel
    /**
     * Null until the user confirms a download; the download callbacks and onNetworkLost reach it
     * only through safe calls.
     */
    internal var progressDialog: DownloadProgressDialog? = null
    /**
     * Scoped to the activity, so fragments of the same activity that ask the same factory get this
     * same instance and its LiveData.
     */
    private lateinit var updateViewModel: UpdateViewModel

    lateinit var appTypeViewModel: AppTypeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_about, container, false)
        val hikvisionTitle = fragmentBinding.root.findViewById<TextView>(R.id.hikvisionTitle)
        hikvisionTitle?.text = "© ${this.resources.getString(R.string.HikVision)}"
        return fragmentBinding.root
    }

    internal fun installUpdate() {
        // 构造对话框
        var version = "${getString(R.string.NewVersion)}: V"+aboutViewModel.latestVersionName.get()
        val updateTipDialog = UpdateTipDialog(this.requireContext(),R.style.RoundCornerDialog)
        updateTipDialog.setVersionName(version)
        updateTipDialog.setOnDownloadListener( OnConfirmListener {
            // The progress dialog is built before the download starts, so the first onProcess
            // callback already has a dialog to update.
            progressDialog = DownloadProgressDialog(requireContext())
            progressDialog?.show()
            aboutViewModel.downloadAPK(versionName, this)
        })
        updateTipDialog.show()
    }

    private fun setupClickListeners(){
        fragmentBinding.versionContainer.setOnClickListener(InstallPermissionClickListener(this))

        fragmentBinding.root.findViewById<View>(R.id.softLicenseProtocol)?.setOnClickListener {
            findNavController().navigate(R.id.action_aboutFragment_to_licenseFragment)
        }
    }

    // 打开“安装未知应用”设置页
    internal fun requestInstallPermission() {
        // The package: URI opens the settings page for this app only. The intent action exists
        // from API 26, which is why the denial path checks the SDK level before calling here.
        var packageUri = Uri.parse("package:" + requireContext().packageName)
        var intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageUri)
        // Request code 1 is the one onActivityResult matches to resume the update.
        startActivityForResult(intent,1)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, unlike the two view models below, which live with the activity.
        aboutViewModel = ViewModelProviders.of(this, viewModelFactory).get(AboutViewModel::class.java)
        appTypeViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(AppTypeViewModel::class.java)
        updateViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(UpdateViewModel::class.java)
        fragmentBinding.setSettingViewModel(aboutViewModel)

        // Flags 0 asks only for basic package data, which is enough for versionName.
        packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        // The installed version name is written into installedVersionName.
        aboutViewModel.installedVersionName.set(packageInfo.versionName)  // 将本地版本显示到界面

        // Observers are registered only after the view models are assigned, because observeUpdate
        // dereferences updateViewModel.
        observeUpdate()
        setupClickListeners()

    }
    fun start(){

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the settings screen or another screen triggers a
        // new check and possibly another toast.
        updateViewModel.checkUpdate(appTypeViewModel.isBaseline())
    }

    private fun observeUpdate (){
        // Tied to viewLifecycleOwner, so these observers go away with the view instead of piling
        // up if the view is recreated.
        updateViewModel.updateResult.observe(viewLifecycleOwner, VersionInfoObserver(this))
        updateViewModel.versionInfo.observe(viewLifecycleOwner, Observer {
            val info = it ?: return@Observer
            // Release types not listed here fall through with no effect.
            when (info.releaseType) {
                VersionConstants.TYPE_VERSION_UPDATE, // 有版本更新
                VersionConstants.TYPE_APK_UPDATE ->{
                    versionName = info.versionName
                }
                VersionConstants.TYPE_VERSION_LATEST // 已经是最新版本
                -> {
                    showToastResource(R.string.AlreadyLatestVersion)
                }

                VersionConstants.TYPE_VERSION_NO_CONNECT
                -> {
                    showToastResource(R.string.CannotConnectToTheServer)
                }

                VersionConstants.TYPE_VERSION_ERROR // 版本文件错误
                -> {
                    showToastResource(R.string.UpdateFailedErrorFileE0UXK11Q)
                }
            }
        })
    }

    override fun onNetworkChanged(networkType: NetworkType) {
        Logger.d("AboutFragment",networkType.toString())
    }

    override fun onNetworkLost(){
        Logger.d("AboutFragment","onNetDisconnected")
        // Closes the progress dialog, if one is showing, when the connection drops.
        progressDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with removal in onDestroy, so the fragment hears network
        // changes for its whole lifetime, not only while its view exists.
        ConnectivityReceiver.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ConnectivityReceiver.removeListener(this)
    }

    override fun onProcess(max: Int, process: Int) {
        // The dialog is updated on the UI thread. If the fragment is detached, activity is null
        // and the update is skipped, but the log line below still runs.
        activity?.runOnUiThread(Runnable {
            progressDialog?.updateProgress(process,max)

        })
        Logger.d("AboutFragment","process: $process,max:$max")
    }
    override fun onFileDone(file: File?) {
        activity?.runOnUiThread(Runnable {
            progressDialog?.dismiss()
        })
    }
    override fun onError(e: Exception?) {
        Logger.d("AboutFragment",e.toString())
        // Error handling is also moved to the UI thread and is skipped when the fragment has no
        // activity.
        activity?.runOnUiThread(DownloadErrorRunnable(this, e))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 110 is handled. A grant shows the update dialog at once. A denial or
        // an empty result on API 26+ sends the user to the unknown-sources settings, and below API
        // 26 nothing further happens.
        if(requestCode == 110){
            // 有则显示更新对话框
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                installUpdate()
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requestInstallPermission()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pairs with the request code used in requestInstallPermission.
        if (requestCode == 1) {
            // The settings screen usually returns CANCELED, so the granted permission also counts.
            if (resultCode == Activity.RESULT_OK ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    requireContext().packageManager.canRequestPackageInstalls())){
                installUpdate()
            }else{
                // Reached when the settings screen returned neither OK nor a granted install
                // permission.
                showToastResource(R.string.UnauthorizedEM5FS6PL)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
