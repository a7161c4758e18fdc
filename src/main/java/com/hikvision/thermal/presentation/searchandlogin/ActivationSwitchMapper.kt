/*
 * Chooses how LoginViewModel activates a device each time its activation trigger fires, and
 * returns the repository's LiveData result. The Boolean input is ignored: the path depends on the
 * view model's serialActivation flag, read at call time.
 */
package com.hikvision.thermal.presentation.searchandlogin

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.res.DataResource
import app.res.Event
import app.log.Logger

@Suppress("MemberVisibilityCanPrivate")
internal class ActivationSwitchMapper(private val viewModel: LoginViewModel) :
    Function<Boolean, LiveData<Event<DataResource<Boolean>>>> {

    @Suppress("LongLogTag")
    override fun apply(input: Boolean?): LiveData<Event<DataResource<Boolean>>> {
        Logger.info("", "ActiveViewModel serialNo:${viewModel.serialNo}")
        // Only an explicit true takes the serial-number path. False and null both fall through to
        // activation by IP.
        return if (viewModel.serialActivation == true) {
            // Calling toString on the nullable field value turns an unset password into the text
            // null.
            viewModel.loginRepository.activeDevice(viewModel.passwordField.get().toString(), viewModel.serialNo)
        } else {
            viewModel.loginRepository.activeDeviceByIpAndPassword(viewModel.ip, viewModel.passwordField.get().toString())
        }
    }
}
