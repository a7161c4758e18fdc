/*
 * Dialog button handler that dismisses the dialog, then opens the system details settings page for
 * this app. The page is selected by a URI made of "package:" followed by the app's package name.
 */
package com.hikvision.thermal.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import hik.pm.widget.sweetdialog.SweetDialog

class OpenAppSettingsListener(private val fragment: MainFragment) : SweetDialog.ButtonClickListener {

    override fun onButtonClick(dialog: SweetDialog) {
        dialog.dismiss()
        val context : Context = fragment.requireContext()
        val packageUrl = "package:" + context.packageName
        fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(packageUrl)))
    }

}
