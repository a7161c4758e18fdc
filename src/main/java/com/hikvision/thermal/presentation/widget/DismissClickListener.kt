/*
 * Closes the given update dialog when clicked and calls no callback.
 */
package com.hikvision.thermal.presentation.widget

import android.view.View

internal class DismissClickListener(private val dialog: UpdateTipDialog): View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
