/*
 * Login button handler that calls login only when the fragment's ripple is in RippleState.Success;
 * taps in any other ripple state do nothing.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.view.View
import com.hikvision.thermal.presentation.widget.RippleState

/**
 * Page: Login
 */
internal class ConditionalClickListener(private val fragment: SearchAndLoginFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.ripple.state == RippleState.Success) {
            fragment.login()
        }
    }
}
