/*
 * Starts a manual login when the confirm button is clicked, through DebouncedClickListener's
 * onDebouncedClick.
 */
package com.hikvision.thermal.presentation.login

import android.view.View
import android.widget.EditText
import com.hikvision.thermal.ViewIds
import widget.util.hideKeyboardFromFragment
import com.hikvision.thermal.presentation.util.DebouncedClickListener

class ConfirmClickListener internal constructor(private val manualLoginFragment: ManualLoginFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        manualLoginFragment.hideKeyboardFromFragment(
            manualLoginFragment.requireView().findViewById<EditText>(ViewIds.passwordET)
        )

        // The progress dialog is shown first because attemptLogin only hands the credentials to
        // the view model. The result arrives later through loginInfoLiveData.
        manualLoginFragment.loginDialog.show()
        manualLoginFragment.attemptLogin()
    }
}
