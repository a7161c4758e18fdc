package com.hikvision.thermal.presentation.setting

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.util.SingleEvent

class AboutViewModel(application: Application) : AndroidViewModel(application) {
    // 当前版本是否有更新
    val hasUpdate = ObservableBoolean(false)
    /**
     * remoteVersionName and localVersionName are exposed for data binding.
     */
    val remoteVersionName = ObservableField<String>()
    val localVersionName = ObservableField<String>()
    private val updateEvent = MutableLiveData<SingleEvent<Boolean>>()

    /**
     * 返回上一界面
     */
    fun navigateUp(view: View) {
        // The view must be inside a NavHost, or findNavController throws.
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
}
