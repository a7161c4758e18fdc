package app.res

import androidx.lifecycle.MutableLiveData
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.entry.OfflineFileModel

object AppState {

    /**
     * Must be assigned before it is read, or access throws.
     */
    lateinit var deviceInfoEntry: DeviceInfoEntry
    var offlineFile: OfflineFileModel? = null
    /**
     * A shared mutable list with no synchronization, so keep mutations on one thread.
     */
    val offlineFiles: MutableList<OfflineFileModel> = mutableListOf()
    var isFirstLaunch = true

    /**
     * Wrapped in Event so each loading signal is handled once, even after the observer
     * re-subscribes.
     */
    val loadingLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val instance: AppState get() = this

    /** Export opens the share sheet when true, else saves into the phone's gallery. */
    var shareSupported = true

    fun isShareSupported(): Boolean = shareSupported

}
