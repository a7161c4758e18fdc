/*
 * Runs on the main thread after a scan. If the scanned path is not on disk, it shows a short toast
 * that includes the path; otherwise it does nothing.
 */
package hik.service.thermalalbum.presentation

import android.widget.Toast
import app.databinding2.StringResources
import java.io.File

class ShowMissingFileToast(private val scanner: ScanCompletedListener, private val filePath: String): Runnable {
    override fun run() {
        val file = File(filePath)
        if (!file.exists()) {
            Toast.makeText(scanner.view.context,
                scanner.view.context.getString(StringResources.ThereIsNoWDJS1BW0, filePath), Toast.LENGTH_SHORT).show()
        }
    }
}
