/*
 * Click listener that only dismisses the SweetDialog it was built with; the clicked view is
 * ignored.
 */
package com.hikvision.thermal.presentation.util

import android.view.View
import hik.pm.widget.sweetdialog.SweetDialog

internal class CloseClickListener(private val dialog: SweetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
