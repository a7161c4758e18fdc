/*
 * Shows an update prompt with a version label, a cancel button that dismisses it and a download
 * button that calls a stored callback. The setters store values and return the dialog for
 * chaining. onCreate reads versionName only once, so it must be set before the first show, and the
 * dialog stays open after download unless the callback dismisses it.
 */
package com.hikvision.thermal.presentation.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds

class UpdateTipDialog(context: Context?, themeResId: Int) : Dialog(context, themeResId) {

    internal var downloadListener: ((UpdateTipDialog) -> Unit)? = null
    private var versionName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update_tip)
        findViewById<Button>(ViewIds.cancel).setOnClickListener(DismissClickListener(this))

        findViewById<TextView>(ViewIds.versionName).text = versionName

        findViewById<Button>(ViewIds.download).setOnClickListener(DownloadClickListener(this))
    }

    fun setVersionName(versionName: String?): UpdateTipDialog {
        this.versionName = versionName

        return this
    }

    fun setOnDownloadListener(confirmListener: (UpdateTipDialog) -> Unit): UpdateTipDialog {
        downloadListener = confirmListener

        return this
    }
}
