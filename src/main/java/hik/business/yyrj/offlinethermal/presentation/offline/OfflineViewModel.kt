package hik.business.yyrj.offlinethermal.presentation.offline

import android.app.Application
import app.thermal.offline.OfflineRepository

/**
 * The offline analysis screen's model, as the view model factory and the menu binding name it:
 * the picture's work is in PictureSaver, the binding reads the picture's title.
 */
class OfflineViewModel(application: Application, offlineRepository: OfflineRepository) :
    PictureSaver(application, offlineRepository) {
    /**
     * Read on every access, so the binding gets whatever displayName PictureSaver holds at that
     * moment.
     */
    val title get() = displayName
}
