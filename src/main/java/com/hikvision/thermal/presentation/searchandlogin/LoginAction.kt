/*
 * Action with no parameters that passes straight through to the fragment's login.
 */
package com.hikvision.thermal.presentation.searchandlogin

internal class LoginAction(private val fragment: SearchAndLoginFragment) : () -> Unit {
    override fun invoke() {
        this.fragment.login()
    }
}
