/*
 * Click handler that finishes the license activity it was given, whatever view was clicked.
 */
package com.hikvision.thermal.presentation

import android.view.View

internal class CloseLicenseClickListener(private val activity: SoftwareLicensingActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }

}
