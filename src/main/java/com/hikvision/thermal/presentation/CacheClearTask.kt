/*
 * Deletes the log directory and everything under it if the directory exists, and logs any
 * exception instead of letting it escape the runnable.
 */
package com.hikvision.thermal.presentation

import app.capture.file.LocalFileUtils
import app.log.Logger
import java.io.File

internal object CacheClearTask : Runnable {
    override fun run() {
        try {
            File(LocalFileUtils.logPath).takeIf(File::exists)?.let { logDir ->
                LocalFileUtils.deleteRecursively(logDir)
            }
        } catch (ex: Exception) {
            Logger.error("MainFragment", ex.toString())
        }
    }
}
