/*
 * Passes a click on to the dialog's leftClickListener with the dialog itself; it does nothing
 * while that listener is null.
 */
package com.hikvision.thermal.presentation.widget

import android.view.View

internal class CancelClickListener2(private val dialog: SoftwareLicensingDialog) : View.OnClickListener{

    override fun onClick(v: View?) {
        dialog.leftClickListener?.invoke(dialog)
    }
}
