/*
 * Passes a click on to the dialog's downloadListener with the dialog; it does nothing while that
 * is unset, and the dialog stays open.
 */
package com.hikvision.thermal.presentation.widget

import android.view.View

internal class DownloadClickListener(private val dialog: UpdateTipDialog): View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.downloadListener?.invoke(dialog)
    }
}
