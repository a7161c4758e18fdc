/*
 * Toggles the password field between masked and plain text from the eye button on the manual login
 * screen. The button's selected state records which mode is on: selected means plain text.
 */
package com.hikvision.thermal.presentation.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.thermal.ViewIds

internal class PasswordVisibilityListener(private val manualLoginFragment: ManualLoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val eyeSightBtn = manualLoginFragment.requireView().findViewById<ImageView>(ViewIds.eyeSightBtn)

        // The field is masked again when the button was selected, and shown in plain text
        // otherwise.
        if (eyeSightBtn.isSelected) {
            eyeSightBtn.isSelected = false
            manualLoginFragment.requireView().findViewById<EditText>(ViewIds.passwordET)
                .transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            manualLoginFragment.requireView().findViewById<EditText>(ViewIds.passwordET)
                .transformationMethod = HideReturnsTransformationMethod.getInstance()
            eyeSightBtn.isSelected = true
        }

        val passwordET = manualLoginFragment.requireView().findViewById<EditText>(ViewIds.passwordET)
        // Changing the transformation method can move the cursor, so it is put back after the last
        // character. That keeps typing going at the end of the text.
        passwordET.setSelection(passwordET.text.toString().length)
    }
}
