/*
 * Handles a dialog button press by closing the dialog, storing the IP from the manual login screen
 * as the current device in AppState, and opening the device activation screen. It reaches that
 * screen's view through the LoginResultHandler's fragment, so it must only fire while that
 * fragment's view exists.
 */
package com.hikvision.thermal.presentation.login

import android.os.Bundle
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import app.res.AppState
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import hik.pm.widget.sweetdialog.SweetDialog

internal class ActivateDeviceListener(private val loginResultHandler: LoginResultHandler) : SweetDialog.ButtonClickListener {
    override fun onButtonClick(dialog: SweetDialog) {
        dialog.dismiss()

        val ip = loginResultHandler.fragment.requireView().findViewById<EditText>(ViewIds.ipAddress).text.toString()
        // This replaces any device stored earlier. Only the IP and the type are given here, so
        // every other DeviceInfoEntry field takes its default.
        AppState.deviceInfoEntry =
            DeviceInfoEntry(
                ip,
                deviceType = ThermalDeviceType.THERMAL_DEVICE_NO
            )


        val bundle = Bundle()
        // The destination reads this exact key, and false marks the device as not a sadp device.
        bundle.putBoolean("is sadp device", false)
        NavHostFragment.findNavController(loginResultHandler.fragment)
            .navigate(R.id.actionToActiveDevice, bundle)
    }
}
