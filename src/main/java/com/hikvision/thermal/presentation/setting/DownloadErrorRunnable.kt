/*
 * Runnable that reports a failed APK download on the About screen and then closes its progress
 * dialog; it shows toasts and touches a dialog, so it belongs on the main thread.
 */
package com.hikvision.thermal.presentation.setting

import app.ui.ids.ErrorToast
import com.guardExpert.commercialvision.R
import java.net.SocketException
import javax.net.ssl.SSLException
import widget.util.showSweetToastRes

class DownloadErrorRunnable(
    private val fragment: AboutFragment,
    private val exception: Exception?
) : Runnable{
    override fun run() {
        // Socket and SSL errors show the no-network toast, but only while the fragment has a
        // context; any other exception, including null, shows the timeout toast.
        when (exception) {
            is SocketException, is SSLException -> {
                fragment.context?.let { context ->
                    showSweetToastRes(context, R.string.TheNetworkCannotBeConnected)
                }
            }
            else -> ErrorToast.getInstance().showResource(R.string.RequestTimeOut)
        }
        fragment.progressDialog?.dismiss()
        // Progress is reset to 0 so the next download starts from an empty bar.
        fragment.progressDialog?.setProgress(0)
    }
}
