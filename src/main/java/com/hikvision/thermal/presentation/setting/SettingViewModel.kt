/*
 * Backs the settings screen by holding bindable state, saving the auto-login switch to
 * SettingConfig, navigating from click handlers and clearing cached firmware on a background
 * thread. Clear-cache progress flows through resultStore as Event-wrapped Resources, which the
 * view reads through getResult.
 */
package com.hikvision.thermal.presentation.setting

import android.app.Application
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import app.res.Event
import app.res.SettingConfig
import app.capture.file.LocalFileUtils
import app.log.Logger
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.data.Resource
import kotlin.concurrent.thread

class SettingViewModel(
    application: Application,
    private val settingConfig: SettingConfig,
) : AndroidViewModel(application) {

    private val resultStore = MutableLiveData<Event<Resource<Unit>>>()

    val autoLogin = ObservableBoolean(false)
    val loading: ObservableBoolean = ObservableBoolean(false)
    val storageText: ObservableField<String> = ObservableField()
    val versionName: ObservableField<String> = ObservableField()
    val hasUpdate = ObservableBoolean(false)

    init {
        // The stored value is loaded before the callback is attached, so this first set does not
        // write it back.
        autoLogin.set(settingConfig.isAutoLogin)
        // Each later change, for example from two-way binding, is saved to settingConfig at once
        // and logged.
        autoLogin.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                settingConfig.isAutoLogin = autoLogin.get()
                Logger.debug("isAutoLogin", autoLogin.get().toString())
            }
        })
    }

    // region 事件处理

    fun onAboutClick(view: View) {
        // Each navigation handler finds the NavController from the clicked view, so that view must
        // sit inside a navigation host.
        Navigation.findNavController(view).navigate(R.id.actionToAboutFragment)
    }

    fun onBackClick(view: View) {
        Navigation.findNavController(view).navigateUp()
    }

    fun onClearCacheClick(view: View) {
        // Runs on a new thread so that deleting files does not block the main thread, which is why
        // results go out through postValue. Each click starts its own thread.
        thread {
            resultStore.postValue(Event(Resource.loading()))

            // Any Exception thrown while clearing is reported as an ERROR result instead of ending
            // the thread.
            try {
                LocalFileUtils.clearFirmware()
                resultStore.postValue(Event(Resource.success(Unit)))
            } catch (e: Exception) {
                resultStore.postValue(Event(Resource.error(e)))
            }
        }
    }

    fun onFeedbackClick(view: View) {
        Navigation.findNavController(view).navigate(R.id.actionNavigateToFeedback)
    }

    /**
     * Exposed as read-only LiveData so that only this class can publish results.
     */
    fun getResult(): LiveData<Event<Resource<Unit>>> = resultStore
    // endregion
}
