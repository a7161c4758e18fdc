/*
 * Click listener that always calls the fragment's login, without checking the ripple state.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.view.View

internal class LoginClickListener(private val fragment: SearchAndLoginFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.login()
    }
}
