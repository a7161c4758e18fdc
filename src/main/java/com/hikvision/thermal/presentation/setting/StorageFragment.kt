/*
 * Local storage screen: onCreateView inflates the data-bound layout, and onActivityCreated then
 * binds StorageViewModel. It asks the view model to refresh storage figures and to measure the
 * capture and record directories, and relays its messages through StorageMessageObserver.
 * storageBinding is ready by then because onCreateView always runs before onActivityCreated.
 */
package com.hikvision.thermal.presentation.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import base.ui.fragment.BaseFragment
import app.capture.file.LocalFileUtils
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.databinding.StorageBindingBase
import javax.inject.Inject

/**
 * 本地存储Fragment
 */
class StorageFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var storageBinding: StorageBindingBase
    internal lateinit var viewModel: StorageViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StorageViewModel::class.java)
        storageBinding.setViewModel(viewModel) //ViewModel数据绑定必须设置
        viewModel.refreshStorage()
        viewModel.calculateCacheSize(LocalFileUtils.getCaptureDir(), LocalFileUtils.getRecordDir())
        // The fragment itself is the owner, so this observer lives until the fragment is
        // destroyed, not only until its view is.
        viewModel.messageData.observe(this, StorageMessageObserver(this))

        // The label joins two string resources with a single space.
        viewModel.cacheSizeText.set("${getString(R.string.kHikThermal)} ${getString(R.string.kUsedStorage)}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        storageBinding = DataBindingUtil.inflate<StorageBindingBase>(
            inflater, R.layout.fragment_storage, container, false
        )
        return storageBinding.root
    }
}
