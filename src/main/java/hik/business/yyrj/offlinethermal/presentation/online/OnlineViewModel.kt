package hik.business.yyrj.offlinethermal.presentation.online

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.t
import app.offline.album.Repository
import app.res.DataResource
import app.res.Event
import app.res.Resource
import app.error.ErrorCodeStatusException
import app.log.Logger
import app.thermal.model.PseudoColor2
import app.thermal.model.ThermalMode
import app.thermal.model.ThermometryDevice
import app.thermal.model.ThermometryUnitType
import app.offline.switchmap.OfflineThermalManager
import app.offline.switchmap.ThermalDeviceApi
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.LoginRepository
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class OnlineViewModel(
    application: Application,
    private val repository: ThermalDeviceApi,
    private val albumRepository: Repository,
    internal val loginRepository: LoginRepository
) : AndroidViewModel(application) {
    companion object

    /**
     * Must be set through setDeviceInfo before it is read, or access throws.
     */
    lateinit var deviceInfoEntry: DeviceInfoEntry
    var loginInfo: LoginInfoModel? = null
        private set

    /**
     * Disposables kept apart from viewDisposables; clear() releases only viewDisposables.
     */
    val disposables = g.a.b.a_2()
    val counter = AtomicInteger()

    val navigateEvent = t<Event<Unit>>()
    private val boolEvent = t<Event<Boolean>>()

    /**
     * Starts true; the callback in init keeps timerText in step with every change.
     */
    val recordingState = ObservableBoolean(true)
    /**
     * Stays -1 until setDeviceInfo runs, so device calls made before then carry -1.
     */
    var deviceId = -1
        private set

    private val refreshEvent = t<Event<Unit>>()

    internal val viewDisposables = g.a.b.a_2()
    val recordTimeText = ObservableField<String>()

    val messageEvent = t<Event<String>>()

    val timerText = ObservableField<String>()
    private val actionEnabled = ObservableBoolean(true)

    init {
        recordingState.addOnPropertyChangedCallback(RecordingStateCallback(this, application))
    }

    private val loginRequest = t<LoginInfoModel>()

    /**
     * Each value posted to loginRequest starts a new mapping through LoginMapper; only the newest
     * source feeds loginResult.
     */
    val loginResult: LiveData<Event<DataResource<LoginInfoModel>>> = Transformations.switchMap(loginRequest, LoginMapper(this))

    val stringResult = t<Event<Resource<String>>>()
    val thermometryResult = t<Event<Resource<ThermometryDevice>>>()
    val errorEvent = t<Event<Resource<ErrorCodeStatusException>>>()
    private val deviceInfoResult = t<Resource<ThermometryDevice>>()
    private val presetResult = t<Resource<ThermometryDevice>>()
    val alarmEvent = t<Event<Resource<Boolean>>>()
    val enableAlarmResult = t<Resource<Boolean>>()
    val startAlarmResult = t<Resource<Boolean>>()
    val emissivityResult = t<Resource<Boolean>>()
    val distanceResult = t<Resource<Boolean>>()
    val unitResult = t<Resource<Boolean>>()
    val envTempResult = t<Resource<Boolean>>()
    val enableResult = t<Resource<Boolean>>()
    val pseudoColorResult = t<Resource<Boolean>>()
    private val thermalModeEvent = t<Event<Resource<ThermalMode>>>()
    val boolStateEvent = t<Event<Resource<Boolean>>>()
    val stringEvent = t<Event<Resource<String>>>()
    val toggleEvent = t<Event<Resource<Boolean>>>()
    val saveEvent = t<Event<Resource<Boolean>>>()

    /**
     * Two maps kept as inverses of each other, box to preset and preset to box; update both
     * together.
     */
    val boxToPreset = HashMap<Int, Int>()
    val presetToBox = HashMap<Int, Int>()
    val presetChangeEvent = t<Event<Resource<PresetChangeRequest>>>()

    /**
     * Resets the display to 00:00:00, then ticks once per second from 0, with work off the main
     * thread and results on it.
     */
    fun startTimer() {
        // Start the timer with default value is 0s
        val defaultTime = "%02d:%02d:%02d"
            .format(Locale.getDefault(), 0, 0, 0)
        timerText.set(defaultTime)

        // Format string one
        val formatStringOne = "%02d:%02d:%02d"

        // Start counter
        // Set default value to 0
        // Set unit as second
        g.a.j_2.a(0L, 1L, TimeUnit.SECONDS)
            .a(ElapsedTimeMapper(0))
            .b(g.a.h.b_2.b())
            .a(g.a.a.b.b_2.a())
            .a(TimerObserver(this, formatStringOne))
    }

    /**
     * Channel arguments 0 and 1 here match those in startAlarm.
     */
    fun stopAlarm() {
        repository.stopAlarm(deviceId, 0, 1)
            .a(g.a.a.b.b_2.a())
            .b(g.a.h.b_2.b())
            .a(StopAlarmObserver(this))
    }

    fun startAlarm() {
        repository.startAlarm(deviceId, 0, 1)
            .a(g.a.a.b.b_2.a())
            .b(g.a.h.b_2.b())
            .a(StartAlarmObserver(this))
    }

    /**
     * Posts null when setDeviceInfo has not run yet.
     */
    fun postLoginInfo() {
        loginRequest.b(loginInfo)
    }

    /**
     * Disposes only the subscriptions added to viewDisposables, such as the one ToggleObserver
     * adds.
     */
    fun clear() {
        Logger.debug("OnlineViewModel", "onlineViewModel disposed")
        viewDisposables.b()
    }

    /**
     * Fails with a timeout if the device gives no answer within 15 seconds.
     */
    fun refreshDeviceInfo() {
        Logger.debug("OnlineViewModel", "getAllDeviceInfo start")
        repository.getAllDeviceInfo(deviceId)
            .a(15, TimeUnit.SECONDS)
            .b(g.a.h.b_2.b())
            .a(g.a.a.b.b_2.a())
            .a(DeviceInfoObserver(this))
    }

    fun loadAlbum() {
        albumRepository.queryAlbum(getApplication<Application>())
            .a(15, TimeUnit.SECONDS)
            .b(g.a.h.b_2.b())
            .a(g.a.a.b.b_2.a())
            .a(AlbumObserver(this))
    }

    /**
     * Sets deviceId and loginInfo from the same entry and starts the offline client, so call this
     * before any device request.
     */
    fun setDeviceInfo(deviceInfoEntry: DeviceInfoEntry) {
        this.deviceInfoEntry = deviceInfoEntry
        deviceId = deviceInfoEntry.getHanlder()
        loginInfo =
            LoginInfoModel(
                deviceInfoEntry.getIpAddress(),
                deviceInfoEntry.getPort(),
                deviceInfoEntry.getUserName(),
                deviceInfoEntry.getPsw(),
                deviceInfoEntry.getHanlder()
            )
        OfflineThermalManager.instanceHolder.initClient(
            deviceInfoEntry.getIpAddress(),
            deviceInfoEntry.getUserName(),
            deviceInfoEntry.getPsw()
        )
    }

    /**
     * Same repository call as setEnableAlarm; only the LiveData that gets the result differs.
     */
    fun enableAlarm(open: Boolean, alarmIn: Boolean, alarmOut: Boolean) {
        subscribeResult(repository.setAlarmEnabled(deviceId, open, alarmIn, alarmOut), startAlarmResult)
    }

    fun setEnableAlarm(open: Boolean, alarmIn: Boolean, alarmOut: Boolean) {
        subscribeResult(repository.setAlarmEnabled(deviceId, open, alarmIn, alarmOut), enableAlarmResult)
    }

    fun setEmissivity(emissivity: Float) {
        subscribeResult(repository.setEmissivity(deviceId, emissivity), emissivityResult)
    }

    fun triggerFfc() {
        repository.manualFfc(deviceId)
            .a(15, TimeUnit.SECONDS)
            .b(g.a.h.b_2.b())
            .a(g.a.a.b.b_2.a())
            .a(ToggleObserver(this))
    }

    /**
     * Shared chain: 15 second timeout, work off the main thread, result posted to target.
     */
    private fun subscribeResult(observable: g.a.b_2<Boolean>, target: androidx.lifecycle.t<Resource<Boolean>>) {
        observable
            .a(15L, TimeUnit.SECONDS)
            .b(g.a.h.b_2.b())
            .a(g.a.a.b.b_2.a())
            .a(ResultObserver(this, target))
    }

    /**
     * Like subscribeResult, but wraps the result in an Event so it is handled once.
     */
    private fun subscribeEvent(observable: g.a.b_2<Boolean>, target: androidx.lifecycle.t<Event<Resource<Boolean>>>) {
        observable
            .a(15L, TimeUnit.SECONDS)
            .b(g.a.h.b_2.b())
            .a(g.a.a.b.b_2.a())
            .a(EventResultObserver(this, target))
    }

    /**
     * Point, area and line are passed in the places of open, alarmIn and alarmOut.
     */
    fun updateAlarmEnabled(point: Boolean, area: Boolean, line: Boolean) {
        subscribeEvent(repository.setAlarmEnabled(deviceId, point, area, line), alarmEvent)
    }

    fun updateDistance(distance: Float) {
        subscribeResult(repository.setDistance(deviceId, distance), distanceResult)
    }

    fun updateThermometryUnit(thermometryUnit: ThermometryUnitType) {
        subscribeResult(repository.setThermalConfig(deviceId, thermometryUnit), unitResult)
    }

    fun updateEnvTemperature(temperature: Int) {
        subscribeResult(repository.setEnvTemperature(deviceId, temperature), envTempResult)
    }

    /**
     * Sends only the map values; PresetChangeObserver keeps the full request. The timeout is 1500
     * seconds, not 15.
     */
    fun updatePresets(changePresetRequestModel: PresetChangeRequest) {
        repository.setPresetRules(deviceId, changePresetRequestModel.requestPresetInfosMap.values.toList())
            .a(1500L, TimeUnit.SECONDS)
            .b(g.a.h.b_2.b())
            .a(g.a.a.b.b_2.a())
            .a(PresetChangeObserver(this, changePresetRequestModel))
    }

    fun updatePseudoColor(pseudoColor: PseudoColor2) {
        subscribeResult(repository.setPseudoColorMode(deviceId, pseudoColor), pseudoColorResult)
    }

    fun updateThermalMode(thermalMode: ThermalMode) {
        repository.setPipMode(deviceId, thermalMode)
            .a(15L, TimeUnit.SECONDS)
            .b(g.a.h.b_2.b())
            .a(g.a.a.b.b_2.a())
            .a(ThermalModeObserver(this))
    }

    /**
     * Registers the fragment on each result stream; alarmEvent is here but toggleEvent and
     * saveEvent are not.
     */
    fun observeFragment(fragment: OnlineReFragment) {
        thermometryResult.a(fragment)
        stringResult.a(fragment)
        errorEvent.a(fragment)
        deviceInfoResult.a(fragment)
        presetResult.a(fragment)
        alarmEvent.a(fragment)
        enableAlarmResult.a(fragment)
        startAlarmResult.a(fragment)
        emissivityResult.a(fragment)
        distanceResult.a(fragment)
        unitResult.a(fragment)
        envTempResult.a(fragment)
        enableResult.a(fragment)
        pseudoColorResult.a(fragment)
        thermalModeEvent.a(fragment)
        boolStateEvent.a(fragment)
    }

    /**
     * Does nothing if loginInfo is null, that is, before setDeviceInfo.
     */
    fun login(force: Boolean) {
        loginInfo?.let {
            repository.login(it, force)
                .a(15L, TimeUnit.SECONDS)
                .b(g.a.h.b_2.b())
                .a(g.a.a.b.b_2.a())
                .a(LoginObserver(this, force))
        }
    }
}
