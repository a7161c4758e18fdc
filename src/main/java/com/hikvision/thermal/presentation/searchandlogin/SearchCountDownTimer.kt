/*
 * Ends a device search when its countdown expires. It either shows the not-found dialog or marks
 * the ripple as successful, depending on how many devices the fragment has collected.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.os.CountDownTimer
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.widget.RippleState

class SearchCountDownTimer internal constructor(
    private val fragment: SearchAndLoginFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        // This runs only while the fragment's view exists and contains the not-found card, so a
        // late timer does nothing.
        fragment.view?.findViewById<android.view.View>(ViewIds.deviceNotFoundCard)?.let {
            if (fragment.searchedDevices.size == 0) { //没有搜到设备
                fragment.showDeviceNotFoundDialog()
            } else {
                fragment.searchViewModel.searchState = RippleState.Success
            }
            // The search is stopped in both outcomes.
            fragment.searchViewModel.stopSearch()
        }
    }

    override fun onTick(millisUntilFinished: Long) {

    }

}
