package hik.business.yyrj.offlinethermal.presentation.alarm.detail

import android.app.Application
import androidx.databinding.ObservableField
import hik.business.yyrj.offlinethermal.data.alarm.RealmManager
import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmViewModel2

class AlarmMessageDetailViewModel(private val app: Application) : AlarmViewModel2() {
    private val realm = RealmManager.instance.realm

    private var picUrl = ObservableField<String>()
    private var thermalPicUrl = ObservableField<String>()
    /**
     * Empty arrays stand in until data is loaded, so the fields are never null.
     */
    private var picData = ByteArray(0)
    private var thermalPicData = ByteArray(0)

    /**
     * Empty until an alarm is chosen.
     */
    internal var alarmId = ""

    companion object
}
