/*
 * Backs the device activation screen. Data-bound observable fields hold the password and display
 * flags, while serialNo, ip and serialActivation select which activation call runs.
 * triggerActivation pushes a value into activationTrigger, and through switchMap that makes
 * ActivationSwitchMapper start the repository request exposed as activeLiveData.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.navigation.Navigation
import app.res.DataResource
import app.res.Event
import app.ui.ids.ThrottledClickListener2
import hik.common.yyrj.businesscommon.login.LoginRepository

@Suppress("MemberVisibilityCanPrivate")
class LoginViewModel(internal val loginRepository: LoginRepository) : ViewModel() {

    var serialNo = ""
    var ip = ""

    val passwordVisible = ObservableBoolean()

    val ipVisible = ObservableBoolean()

    val passwordField = ObservableField<String>()

    val serialNoField = ObservableField<String>()

    /**
     * ActivationSwitchMapper reads this at trigger time: true activates by serial number, while
     * false or null activates by IP. Set it before calling triggerActivation.
     */
    var serialActivation: Boolean? = true


    private val activationTrigger = MutableLiveData<Boolean>()

    val activeResult = MutableLiveData<Event<Boolean>>()

    val activeLiveData: LiveData<Event<DataResource<Boolean>>> =
        activationTrigger.switchMap(ActivationSwitchMapper(this)::apply)

    private var clickListener: ThrottledClickListener2 =
        UnimplementedClickListener()

    fun triggerActivation(isSerialActivation: Boolean) {
        // setValue needs the main thread. Every call, even with an unchanged value, reruns the
        // mapper and starts a new request while activeLiveData is observed.
        activationTrigger.setValue(isSerialActivation)
    }

    val displaySerialNo: String
        get() = lastNineChars()

    private fun lastNineChars(): String {
        var my = this.serialNo
        // Same last-nine-character rule as CameraViewModel.trimSerialNo, so shorter numbers are
        // shown whole.
        if (my.length >= 9) {
            my = my.substring(my.length - 9)
        }
        return my
    }

    fun notifyActivated() {
        // The result is wrapped in an Event so that a consumer can take the true result only once,
        // even after observers re-subscribe.
        activeResult.setValue(Event(true))
    }

    fun onSwitchClick(v: View) {
        Navigation.findNavController(v).navigateUp()
    }

    companion object

}
