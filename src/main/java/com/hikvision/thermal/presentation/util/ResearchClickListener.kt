/*
 * Click listener that dismisses the dialog first and then runs the optional callback; a null
 * callback makes it a plain close.
 */
package com.hikvision.thermal.presentation.util

import android.view.View
import androidx.fragment.app.Fragment
import hik.pm.widget.sweetdialog.SweetDialog

internal class ResearchClickListener(
    private val dialog: SweetDialog,
    private val fragment: Fragment,
    private val onResearchClick: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        onResearchClick?.invoke()
    }
}
