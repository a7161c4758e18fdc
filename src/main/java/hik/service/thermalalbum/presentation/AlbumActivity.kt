/*
 * Entry activity for the album. It points the shared base path at a "thermal" folder on external
 * storage, loads the album layout without a title bar and initializes GaiaLifecycleManager.
 */
package hik.service.thermalalbum.presentation

import android.os.Bundle
import android.os.Environment
import android.view.Window
import app.databinding2.LayoutIds
import app.gaia.registry.GaiaLifecycleManager
import app.capture.file.LocalFileUtils
import app.res.LaunchActivity
import java.io.File

class AlbumActivity : LaunchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is finished at once instead of being rebuilt.
        if (savedInstanceState != null) {
            finish()
            return
        }
        LocalFileUtils.basePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "thermal"
        window.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutIds.activity_album)
        GaiaLifecycleManager.init(application)
    }

    companion object
}
