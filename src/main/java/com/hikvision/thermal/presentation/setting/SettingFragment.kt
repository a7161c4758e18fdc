/*
 * Settings screen fragment: it inflates the data-bound settings layout, shows the installed
 * version name and watches two result streams. Each onStart asks UpdateViewModel, shared with the
 * activity, for the latest version. SettingResourceObserver turns that result into
 * viewModel.hasUpdate by comparing it with packageInfo. Cache-cleaning results go to
 * ResourceStatusObserver together with two status dialogs. viewModel and packageInfo are internal
 * so that those observers can read them. Both are set in onActivityCreated, which runs before
 * onStart.
 */
package com.hikvision.thermal.presentation.setting

import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import base.ui.fragment.BaseFragment
import app.error.observeResult
import app.ui.ids.StatusDialog
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.BuildConfig
import com.hikvision.thermal.databinding.SwitchSettingBindingBase
import com.hikvision.thermal.presentation.setting.update.UpdateViewModel
import javax.inject.Inject

class SettingFragment : BaseFragment() {

    /**
     * Must be injected before onActivityCreated reads it; it builds both the fragment-scoped and
     * the activity-scoped view models.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal lateinit var viewModel: SettingViewModel
    private lateinit var updateViewModel: UpdateViewModel // 升级检测相关ViewModel

    companion object

    private lateinit var settingFragmentBinding: SwitchSettingBindingBase
    internal lateinit var packageInfo: PackageInfo // 本地软件版本包信息

    override fun onStart() {
        super.onStart()
        // 每次进入界面都设置检测最新版本
        updateViewModel.checkUpdate(BuildConfig.isBaseline)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 载入设置界面layout
        settingFragmentBinding = DataBindingUtil.inflate<SwitchSettingBindingBase>(
            inflater,
            R.layout.setting_fragment,
            container,
            false
        )
        return settingFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel::class.java)
        // Scoped to the activity, so every fragment of that activity asking for UpdateViewModel
        // gets the same instance and update result.
        updateViewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(UpdateViewModel::class.java)

        settingFragmentBinding.setViewModel(viewModel)
        // 获取版本信息并显示
        val packageManager = requireContext().packageManager
        // Flag 0 requests only basic package data, which still includes versionName and
        // versionCode used here and by SettingResourceObserver.
        packageInfo = packageManager.getPackageInfo(requireContext().packageName, 0)
        viewModel.versionName.set(packageInfo.versionName)
        // 版本信息订阅
        updateViewModel.updateResult.observe(viewLifecycleOwner, SettingResourceObserver(this))
        // 初始清理缓存提示框
        val cleanDialog = StatusDialog(requireActivity(), R.style.RoundCornerDialog).apply {
            setTipText(R.string.Cleans)
            // Outside touches do not close these dialogs.
            setOutsideTouchDismissible(false)
        }
        // 清理完成提示框
        val completeDialog = StatusDialog(requireActivity(), R.style.RoundCornerDialog).apply {
            setTipText(R.string.CleanUpTheComplete)
            setOutsideTouchDismissible(false)
            setStatusImageRes(R.drawable.successful)
        }
        // 订阅清理资源事件
        observeResult(viewModel.getResult(), ResourceStatusObserver(this, cleanDialog, completeDialog))
    }
}
