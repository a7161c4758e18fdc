/*
 * When the password dialog appears, opens the soft keyboard for its password field. Both the
 * dialog and the field are read from the fragment, not from the DialogInterface passed in.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.content.DialogInterface
import widget.util.showKeyboard

internal class DialogShowListener(private val fragment: SearchAndLoginFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // Nothing happens if the fragment has no dialog or no edit text at that moment.
        fragment.passwordInputDialog?.passwordEditText?.let {
            showKeyboard(fragment.passwordInputDialog ?: throw NullPointerException(), it)
        }
    }

}
