/*
 * Holds the state of the live thermal camera screen and sends device commands through the
 * ThermalDeviceApi repository as RxJava streams. Each command runs on the io scheduler and is
 * delivered on the main thread, most of them with a 15-second timeout. Observer classes then write
 * the outcome into the LiveData or Observable fields the screen watches. setDeviceInfo, or
 * device() on first use, must run before commands, since it fills deviceId and loginInfo; until
 * then commands go out with deviceId -1 and login does nothing.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import app.offline.album.Repository
import app.res.DataResource
import app.res.Event
import app.res.Resource
import app.res.AppState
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
    companion object {}

    /**
     * Set only through setDeviceInfo; reading it earlier throws, which device() avoids by loading
     * the AppState entry first.
     */
    lateinit var deviceInfoEntry: DeviceInfoEntry
    /**
     * Built by setDeviceInfo from the entry; while it is still null, login() does nothing and
     * postLoginInfo sends null into loginRequest.
     */
    var loginInfo: LoginInfoModel? = null
        private set

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val counter = AtomicInteger()

    val timeLimitEvent = MutableLiveData<Event<Unit>>()
    private val boolEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Starts true; each change of value runs the PictureModeCallback registered in init.
     */
    val pictureMode = ObservableBoolean(true)
    /**
     * The handle copied from the entry's hanlder field, passed as is to repository commands; it
     * stays -1 until setDeviceInfo runs.
     */
    var deviceId = -1
        private set

    private val refreshEvent = MutableLiveData<Event<Unit>>()

    /**
     * Holds subscriptions that observers such as ToggleObserver add in onSubscribe; clear()
     * cancels them but leaves the container usable for later ones.
     */
    internal val viewDisposables = io.reactivex.disposables.CompositeDisposable()
    val recordTimeText = ObservableField<String>()

    val messageEvent = MutableLiveData<Event<String>>()

    val timerText = ObservableField<String>()
    private val actionEnabled = ObservableBoolean(true)

    /**
     * Registered once per ViewModel, so the callback fires on each later change, for example when
     * TakePictureAnimatorListener sets pictureMode back to true after it was false.
     */
    init {
        pictureMode.addOnPropertyChangedCallback(PictureModeCallback(this, application))
    }

    /**
     * Must stay declared above loginResult: property initializers run top to bottom, so the
     * switchMap would otherwise read this field while still null.
     */
    private val loginRequest = MutableLiveData<LoginInfoModel>()

    /**
     * Each value set on loginRequest by postLoginInfo makes switchMap drop the previous inner
     * LiveData and follow the one LoginMapper returns; nothing runs until loginResult has an
     * active observer.
     */
    val loginResult: LiveData<Event<DataResource<LoginInfoModel>>> = loginRequest.switchMap(LoginMapper(this)::apply)

    val stringResult = MutableLiveData<Event<Resource<String>>>()
    val thermometryResult = MutableLiveData<Event<Resource<ThermometryDevice>>>()
    val errorEvent = MutableLiveData<Event<Resource<ErrorCodeStatusException>>>()
    private val deviceInfoResult = MutableLiveData<Resource<ThermometryDevice>>()
    private val presetResult = MutableLiveData<Resource<ThermometryDevice>>()
    val alarmEvent = MutableLiveData<Event<Resource<Boolean>>>()
    val enableAlarmResult = MutableLiveData<Resource<Boolean>>()
    val startAlarmResult = MutableLiveData<Resource<Boolean>>()
    val emissivityResult = MutableLiveData<Resource<Boolean>>()
    val distanceResult = MutableLiveData<Resource<Boolean>>()
    val unitResult = MutableLiveData<Resource<Boolean>>()
    val envTempResult = MutableLiveData<Resource<Boolean>>()
    val enableResult = MutableLiveData<Resource<Boolean>>()
    val pseudoColorResult = MutableLiveData<Resource<Boolean>>()
    val thermalModeEvent = MutableLiveData<Event<Resource<Boolean>>>()
    val talkStartEvent = MutableLiveData<Event<Resource<Boolean>>>()
    val stringEvent = MutableLiveData<Event<Resource<String>>>()
    val toggleEvent = MutableLiveData<Event<Resource<Boolean>>>()
    val saveEvent = MutableLiveData<Event<Resource<Boolean>>>()

    /**
     * The environment temperatures last typed in Fahrenheit and in Kelvin, keyed by their Celsius
     * value, so the dialog can show the typed value again.
     */
    val fahrenheitInputs = HashMap<Int, Int>()
    val kelvinInputs = HashMap<Int, Int>()
    val presetChangeEvent = MutableLiveData<Event<Resource<PresetChangeRequest>>>()

    /**
     * Shows 00:00:00 at once, then interval emits 0, 1, 2 and so on (the first right away, then
     * one per second), which OffsetMapper(0) maps and TimerObserver formats into timerText on the
     * main thread.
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
        io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .map(OffsetMapper(0))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(TimerObserver(this, formatStringOne))
    }

    /**
     * Sends stopAlarm with deviceId, 0 and 1; the position of subscribeOn in an RxJava chain does
     * not matter, so the call still runs on io while BooleanObserver is called on the main thread.
     */
    fun startTalk() {
        repository.stopAlarm(deviceId, 0, 1)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(BooleanObserver(this))
    }

    /**
     * Mirrors startTalk: it sends startAlarm with the same arguments and reports through
     * BooleanResultObserver.
     */
    fun stopTalk() {
        repository.startAlarm(deviceId, 0, 1)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(BooleanResultObserver(this))
    }

    /**
     * Uses setValue, so it must be called on the main thread; the value pushed into loginRequest
     * is what drives loginResult.
     */
    fun postLoginInfo() {
        loginRequest.setValue(loginInfo)
    }

    /**
     * Uses clear rather than dispose, so viewDisposables can still take new subscriptions
     * afterwards; the other fields are left untouched.
     */
    fun clear() {
        Logger.debug("OnlineViewModel", "onlineViewModel disposed")
        viewDisposables.clear()
    }

    /**
     * If the device does not answer within 15 seconds, the stream fails with a timeout error,
     * which DeviceInfoObserver receives like any other failure.
     */
    fun refreshDeviceInfo() {
        Logger.debug("OnlineViewModel", "getAllDeviceInfo start")
        repository.getAllDeviceInfo(deviceId)
            .timeout(15, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(DeviceInfoObserver(this))
    }

    /**
     * Loads thumbnails with the application context under the same 15-second timeout; TextObserver
     * receives the result.
     */
    fun loadAlbum() {
        albumRepository.loadThumbnail(getApplication<Application>())
            .timeout(15, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(TextObserver(this))
    }

    /**
     * Must run before device commands: it sets deviceId, builds loginInfo from the entry's
     * address, port, user name, psw and hanlder, and sets up the OfflineThermalManager client.
     * Calling it again replaces all three.
     */
    fun setDeviceInfo(deviceInfoEntry: DeviceInfoEntry) {
        this.deviceInfoEntry = deviceInfoEntry
        deviceId = deviceInfoEntry.hanlder
        loginInfo =
            LoginInfoModel(
                deviceInfoEntry.ipAddress,
                deviceInfoEntry.port,
                deviceInfoEntry.userName,
                deviceInfoEntry.psw,
                deviceInfoEntry.hanlder
            )
        OfflineThermalManager.instance.initClient(
            deviceInfoEntry.ipAddress,
            deviceInfoEntry.userName,
            deviceInfoEntry.psw
        )
    }

    /**
     * Sends the same setAlarmEnabled request as setEnableAlarm; the two differ only in which
     * LiveData receives the outcome, startAlarmResult here and enableAlarmResult there.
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

    /**
     * manualFfc yields a Boolean, but ToggleObserver ignores its value and posts success(true)
     * whenever the call succeeds.
     */
    fun triggerFfc() {
        repository.manualFfc(deviceId)
            .timeout(15, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ToggleObserver(this))
    }

    /**
     * Shared path for Completable commands whose outcome is kept as a plain Resource: a 15-second
     * timeout, work on io and delivery on main, after which BooleanLiveDataObserver writes into
     * target.
     */
    private fun subscribeResult(observable: io.reactivex.Completable, target: androidx.lifecycle.MutableLiveData<Resource<Boolean>>) {
        observable
            .timeout(15L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(BooleanLiveDataObserver(this, target))
    }

    /**
     * Same as subscribeResult, except the target holds each outcome wrapped in an Event, which
     * WrappedBooleanObserver writes.
     */
    private fun subscribeEvent(observable: io.reactivex.Completable, target: androidx.lifecycle.MutableLiveData<Event<Resource<Boolean>>>) {
        observable
            .timeout(15L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(WrappedBooleanObserver(this, target))
    }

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
     * Sends the values of requestPresetInfosMap as a list in the map's iteration order, and
     * PresetRulesObserver receives the whole request. The timeout here is 1500 seconds, so a
     * device that never answers keeps this request open for 25 minutes.
     */
    fun updatePresets(changePresetRequestModel: PresetChangeRequest) {
        repository.setPresetRules(deviceId, changePresetRequestModel.requestPresetInfosMap.values.toList())
            .timeout(1500L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PresetRulesObserver(this, changePresetRequestModel))
    }

    fun updatePseudoColor(pseudoColor: PseudoColor2) {
        subscribeResult(repository.setPseudoColorMode(deviceId, pseudoColor), pseudoColorResult)
    }

    /**
     * Applies the thermal mode through setPipMode with the usual 15-second timeout; SignalObserver
     * handles the outcome.
     */
    fun updateThermalMode(thermalMode: ThermalMode) {
        repository.setPipMode(deviceId, thermalMode)
            .timeout(15L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SignalObserver(this))
    }

    /**
     * Removes every observer the given owner registered on sixteen of the LiveData fields; it
     * registers none itself.
     */
    fun observeFragment(fragment: androidx.lifecycle.LifecycleOwner) {
        thermometryResult.removeObservers(fragment)
        stringResult.removeObservers(fragment)
        errorEvent.removeObservers(fragment)
        deviceInfoResult.removeObservers(fragment)
        presetResult.removeObservers(fragment)
        alarmEvent.removeObservers(fragment)
        enableAlarmResult.removeObservers(fragment)
        startAlarmResult.removeObservers(fragment)
        emissivityResult.removeObservers(fragment)
        distanceResult.removeObservers(fragment)
        unitResult.removeObservers(fragment)
        envTempResult.removeObservers(fragment)
        enableResult.removeObservers(fragment)
        pseudoColorResult.removeObservers(fragment)
        thermalModeEvent.removeObservers(fragment)
        talkStartEvent.removeObservers(fragment)
    }

    /**
     * Does nothing while loginInfo is null, that is, before setDeviceInfo; force is passed to both
     * the repository login and PathObserver.
     */
    fun login(force: Boolean) {
        loginInfo?.let {
            repository.login(it, force)
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(PathObserver(this, force))
        }
    }

    /** The logged-in camera: the entry login stored in AppState, taken over on the first call. */
    fun device(): DeviceInfoEntry {
        // The isInitialized check avoids the exception a lateinit read would throw; the first call
        // also sets up the client through setDeviceInfo.
        if (!::deviceInfoEntry.isInitialized) setDeviceInfo(AppState.deviceInfoEntry)
        return deviceInfoEntry
    }
}
