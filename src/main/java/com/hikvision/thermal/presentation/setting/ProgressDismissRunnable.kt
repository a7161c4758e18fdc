/*
 * Runnable that resets AboutFragment's download progress dialog to 0 and closes it, if it exists.
 */
package com.hikvision.thermal.presentation.setting

class ProgressDismissRunnable(private val fragment: AboutFragment) : Runnable {
    override fun run() {
        fragment.progressDialog?.setProgress(0)
        fragment.progressDialog?.dismiss()
    }
}
