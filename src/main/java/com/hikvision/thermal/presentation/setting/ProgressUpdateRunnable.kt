/*
 * Runnable that shows download progress as a percentage on AboutFragment's progress dialog.
 */
package com.hikvision.thermal.presentation.setting

class ProgressUpdateRunnable(
    private val fragment: AboutFragment,
    private val progress: Int,
    private val max: Int
) : Runnable {
    /**
     * Computed in float: progress 512 of max 2048 gives 25; max 0 gives NaN or infinity, which
     * toInt turns into 0 or Int.MAX_VALUE.
     */
    override fun run() {
        // 更新进度
        fragment.progressDialog?.setProgress((100f * progress / max).toInt())
    }
}
