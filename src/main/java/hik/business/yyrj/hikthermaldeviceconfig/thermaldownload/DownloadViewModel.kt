/*
 * Holds one observable Int progress value, and nothing in this class writes to it.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermaldownload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DownloadViewModel : ViewModel() {
    var progressLiveData = MutableLiveData<Int>()


    companion object{

    }
}
