package hik.business.yyrj.hikthermaldeviceconfig.thermaldownload

import androidx.lifecycle.E
import androidx.lifecycle.t

/**
 * Holds the download percentage for observers in the UI.
 */
class DownloadViewModel : E() {
    var progressLiveData = t<Int>()


    companion object{

    }
}
