/*
 * Holds the state of a live-view screen for one connected device: its handle and channel, login
 * details for reconnecting, option lists taken from its capabilities, setting indices and the
 * states of the action buttons. Requests go into private MutableLiveData fields, and switchMap
 * turns each one into result LiveData through a mapper class, so a new request replaces the
 * previous result source and nothing runs until the result is observed. setDeviceInfo must come
 * first. getCapabilityInfo should run before applySettings and createSettingEntity, since both
 * convert between indices and device values through numLevel and the option lists.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.offline.album.Repository
import app.res.DataResource
import app.res.Event
import app.res.Resource
import app.log.Logger
import hik.business.yyrj.tvisiononline.data.online.DualOpticalFusion
import hik.business.yyrj.tvisiononline.data.online.NumLevel
import hik.business.yyrj.tvisiononline.data.online.OnlineCommand
import hik.business.yyrj.tvisiononline.data.online.OnlineRepository
import hik.business.yyrj.tvisiononline.data.online.OnlineSettingEntity
import hik.business.yyrj.tvisiononline.data.online.PseudoColor
import hik.business.yyrj.tvisiononline.data.online.getBrightnessIndex
import hik.business.yyrj.tvisiononline.data.online.getContrastIndex
import hik.business.yyrj.tvisiononline.data.online.getDualOpticalFusionByString
import hik.business.yyrj.tvisiononline.data.online.getPseudoColorForTVision
import hik.business.yyrj.tvisiononline.data.online.getZoomScaleIndexByValue
import hik.business.yyrj.tvisiononline.data.online.indexToBrightness
import hik.business.yyrj.tvisiononline.data.online.indexToContrast
import hik.business.yyrj.tvisiononline.data.online.indexToZoomScale
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.LoginRepository
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbility
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class OnlineViewModel(
    val onlineRepository: OnlineRepository,
    private val albumRepository: Repository,
    private val loginRepository: LoginRepository
) : ViewModel() {
    /**
     * Cleared together with timerDisposable in onCleared and stopLiveView.
     */
    var disposables = CompositeDisposable()

    //deviceInfo
    internal lateinit var deviceInfo: DeviceInfoEntry

    //reLogin param
    var loginInfo: LoginInfoModel? = null

    /**
     * Set by setDeviceInfo; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var deviceAbility: DeviceAbility

    // current progress
    var brightnessIndex = 0
    var contrastIndex = 0
    var zoomScaleIndex = 0
    /**
     * pseudoColorIndex and dualOpticalFusionIndex point into pseudoColors and dualOpticalFusions.
     * A value of -1 means the device's value was not in the list, and createSettingEntity then
     * leaves that field unset.
     */
    var pseudoColorIndex = 0
    var dualOpticalFusionIndex = 0


    val counter = AtomicInteger(0)
    val timeLimitEvent = MutableLiveData<Event<Unit>>()
    /**
     * Elapsed live-view time as hours, minutes and seconds, written by startTimer.
     */
    var timeText = ObservableField<String>()
    /**
     * Holds the timer subscription, and LoadObserver adds its album-load subscription here too, so
     * clearing it stops the clock and cancels a pending thumbnail load.
     */
    internal val timerDisposable = CompositeDisposable()
    var titleText = ObservableField<String>()
    /**
     * Set by LoadObserver on the main thread, which assigning .value requires.
     */
    var resultEvent = MutableLiveData<Event<Resource<String>>>()
    val backEvent = MutableLiveData<Event<Unit>>()
    private var _modeEvent = MutableLiveData<Event<Int>>()
    val modeEvent: LiveData<Event<Int>>
        get() = _modeEvent
    val pseudoColorSupported = ObservableBoolean()
    /**
     * Level scale passed to the brightness and contrast index conversions. getCapabilityInfo sets
     * it from the device level and keeps LV3 for any level other than 5 or 10.
     */
    var numLevel: NumLevel = NumLevel.LV3
    var manualControlSupported = ObservableBoolean(true)
    var refreshing = ObservableBoolean(false)
    /**
     * Sorted option lists built by getCapabilityInfo. While a list is empty, applySettings gets -1
     * from indexOf and createSettingEntity leaves that field unset.
     */
    var dualOpticalFusions: List<DualOpticalFusion> = emptyList()
    var pseudoColors: List<PseudoColor> = emptyList()

    /**
     * Each new pair of handle and channel makes switchMap drop the previous query's LiveData and
     * observe a fresh one from DeviceInfoMapper, but only while settingResult has an active
     * observer.
     */
    private val deviceQuery = MutableLiveData<Pair<Int, Int>>()
    val settingResult: LiveData<Event<DataResource<OnlineSettingEntity>>> =
        deviceQuery.switchMap(DeviceInfoMapper(this)::apply)

    /**
     * Carries the setting values together with the command, so UpdateDeviceMapper receives both
     * for each post.
     */
    private val settingCommand = MutableLiveData<Pair<OnlineSettingEntity, OnlineCommand>>()

    val commandResult: LiveData<Event<DataResource<OnlineSettingEntity>>> =
        settingCommand.switchMap(UpdateDeviceMapper(this)::apply)

    /**
     * Both postLogin and relogin go through here to LoginDeviceMapper.
     */
    private val loginRequest = MutableLiveData<LoginInfoModel>()
    val loginResult: LiveData<Event<DataResource<LoginInfoModel>>> =
        loginRequest.switchMap(LoginDeviceMapper(this)::apply)

    private var _selectedIndexEvent = MutableLiveData<Event<Int>>()
    val selectedIndexEvent: LiveData<Event<Int>>
        get() = _selectedIndexEvent

    private var calibrationRequest = MutableLiveData<Unit>()
    /**
     * Setting calibrationRequest, including to Unit again, starts a new calibration: a manual FFC,
     * then a settings read.
     */
    val calibrationResult : LiveData<Event<DataResource<OnlineSettingEntity>>> = calibrationRequest.switchMap(SettingAdjustMapper(this)::apply)

    private var _dismissEvent = MutableLiveData<Event<Boolean>>()
    val dismissEvent: LiveData<Event<Boolean>>
        get() = _dismissEvent

    //deviceInfo
    var handler = -1
    /**
     * Together with handler, sent as the query pair by getDeviceInfo. setDeviceInfo replaces both
     * values, and onLoginConfirmed replaces the handle.
     */
    var channelNo = 1

    var deviceTypeDescription: String = ""
    var deviceName: String=""
    private var _toggleEvent = MutableLiveData<Event<Boolean>>()
    val toggleEvent: LiveData<Event<Boolean>>
        get() = _toggleEvent

    val messageEvent = MutableLiveData<Event<String?>>()
    /**
     * Per-action button states. resetAllStates sets every one to InActive and disableAllActions
     * sets every one to NotEnabled, while resetPlayStates touches only capture, zoom, focus and
     * iris.
     */
    val playState = ObservableField(RecordState.InActive)
    val captureState = ObservableField(RecordState.InActive)

    val zoomState = ObservableField(RecordState.InActive)
    val focusState = ObservableField(RecordState.InActive)
    val irisState = ObservableField(RecordState.InActive)

    val snapshotState = ObservableField(RecordState.InActive)
    val presetState = ObservableField(RecordState.InActive)
    val actionsEnabled = ObservableBoolean(true)


    /**
     * Disposes running subscriptions, so the timer and any pending album load do not outlive the
     * view model.
     */
    override fun onCleared() {
        super.onCleared()
        timerDisposable.clear()
        disposables.clear()
    }

    /**
     * Exposed for LoginDeviceMapper, which holds only a reference to the view model.
     */
    internal fun getLoginRepository() = loginRepository

    fun isCaptureDisabled() = captureState.get() == RecordState.NotEnabled

    /**
     * Posts true to toggleEvent when playState is InActive and false when it is Active. NotEnabled
     * or null posts nothing.
     */
    fun toggleMode() {
        when (playState.get()) {
            RecordState.Active -> _toggleEvent.value = Event(false)
            RecordState.InActive -> _toggleEvent.value = Event(true)
            else -> {
            }
        }
    }

    //Reconnect after Disconnection
    fun relogin() {
        // Does nothing until setDeviceInfo has built loginInfo. After that it resends the stored
        // details, and loginResult reports the outcome.
        loginInfo?.let {
            postLogin(it)
        }

    }

    fun startTimer() {
        val format = "%02d:%02d:%02d"
        val init = String.format(Locale.getDefault(), format, 0, 0, 0)
        timeText.set(init)
        // interval emits 0, 1, 2 and so on with no initial delay. Each value passes through
        // OffsetMapper(0) and is formatted on the main thread. The subscription lands in
        // timerDisposable, so stopLiveView and onCleared stop it.
        Observable.interval(0, 1, TimeUnit.SECONDS).map(OffsetMapper(0)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                override fun onNext(t: Long) {
                    // Example: t = 3725 gives 3725 / 3600 = 1, 3725 % 3600 / 60 = 2 and 3725 % 60
                    // = 5, shown as 01:02:05. The hours field is not capped, so 100 hours prints
                    // three digits.
                    timeText.set(String.format(Locale.getDefault(), format, t / 3600, t % 3600 / 60, t % 60))
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {
                    timerDisposable.add(d)
                }

                override fun onComplete() {
                }

            })
    }

    fun resetAllStates() {
        captureState.set(RecordState.InActive)
        zoomState.set(RecordState.InActive)
        focusState.set(RecordState.InActive)
        irisState.set(RecordState.InActive)
        snapshotState.set(RecordState.InActive)
        presetState.set(RecordState.InActive)
        playState.set(RecordState.InActive)
    }

    fun disableAllActions() {
        Logger.debug("OnlineViewModel", "disableAllActionBtn")
        captureState.set(RecordState.NotEnabled)
        zoomState.set(RecordState.NotEnabled)
        focusState.set(RecordState.NotEnabled)
        irisState.set(RecordState.NotEnabled)
        snapshotState.set(RecordState.NotEnabled)
        presetState.set(RecordState.NotEnabled)
        playState.set(RecordState.NotEnabled)
    }

    /**
     * Unlike resetAllStates, this leaves snapshot, preset and play as they are.
     */
    fun resetPlayStates() {
        captureState.set(RecordState.InActive)
        zoomState.set(RecordState.InActive)
        focusState.set(RecordState.InActive)
        irisState.set(RecordState.InActive)

    }

    /**
     * Marks the snapshot button Active and starts a calibration. The calibration runs only while
     * calibrationResult is observed.
     */
    fun activateSnapshot() {
        snapshotState.set(RecordState.Active)
        calibrationRequest.value = Unit
    }

    /**
     * Posts the current handle and channel to deviceQuery to start a settings read through
     * DeviceInfoMapper, and clears refreshing as soon as the query is posted.
     */
    fun getDeviceInfo() {
        deviceQuery.value = handler to channelNo
        refreshing.set(false)
        Logger.debug("OnlineViewModel", "getDeviceInfo start")
    }

    fun postSelectedIndex(index: Int) {
        _selectedIndexEvent.value = Event(index)
    }

    fun postModeIndex(index: Int) {
        _modeEvent.value = Event(index)
    }

    fun postLogin(loginInfoModel: LoginInfoModel) {
        loginRequest.value = loginInfoModel
    }

    fun postDismiss() {
        _dismissEvent.value = Event(true)
    }



    /**
     * Converts a settings read back into indices with the same numLevel that is used to build
     * commands. A null result leaves every index unchanged, and a pseudo color or fusion mode
     * missing from its list gives -1.
     */
    fun applySettings(result: OnlineSettingEntity?) {
        result?.let {
            brightnessIndex = getBrightnessIndex(numLevel, it.brightness)
            contrastIndex = getContrastIndex(numLevel, it.contrast)
            zoomScaleIndex = getZoomScaleIndexByValue(it.zoomScale)
            pseudoColorIndex = pseudoColors.indexOf(it.pseudoColor)
            dualOpticalFusionIndex = dualOpticalFusions.indexOf(it.dualOpticalFusion)

        }

    }


    fun postSettingCommand(onlineSettingEntity: OnlineSettingEntity, onlineCommand: OnlineCommand) {
        settingCommand.value = onlineSettingEntity to onlineCommand
    }

    fun loadAlbum(context: Context) {
        albumRepository.loadThumbnail(context)
            .timeout(15, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoadObserver(this))
    }

    /**
     * Every parameter defaults to the current index, so a caller changes one setting by passing
     * only that index. For example, createSettingEntity(contrastIndex = 2) keeps brightness, zoom,
     * fusion and pseudo color as they are.
     */
    fun createSettingEntity(
        brightnessIndex: Int = this.brightnessIndex,
        contrastIndex: Int = this.contrastIndex,
        zoomScaleIndex: Int = this.zoomScaleIndex,
        dualOpticalFusionIndex: Int = this.dualOpticalFusionIndex,
        pseudoColorIndex: Int = this.pseudoColorIndex
    ): OnlineSettingEntity {
        val settingEntity = OnlineSettingEntity()
        settingEntity.brightness = indexToBrightness(numLevel, brightnessIndex)
        settingEntity.contrast = indexToContrast(numLevel, contrastIndex)
        settingEntity.zoomScale = indexToZoomScale(zoomScaleIndex)

        // An empty list or a -1 index leaves the field at the entity's default, and an index past
        // the end of the list throws IndexOutOfBoundsException.
        if (dualOpticalFusions.isNotEmpty() && dualOpticalFusionIndex != -1) {
            settingEntity.dualOpticalFusion = dualOpticalFusions[dualOpticalFusionIndex]
        }
        if (pseudoColors.isNotEmpty() && pseudoColorIndex != -1) {
            settingEntity.pseudoColor = pseudoColors[pseudoColorIndex]
        }
        return settingEntity

    }

    /**
     * Reads what the device supports: whether it has pseudo color, its level scale, manual
     * control, and comma-separated option ranges parsed into sorted lists.
     */
    fun getCapabilityInfo(deviceAbility: DeviceAbility) {
        pseudoColorSupported.set(deviceAbility?.pseudoColor != null)

        numLevel = when (deviceAbility?.level) {
            5 -> NumLevel.LV5
            10 -> NumLevel.LV10
            else -> NumLevel.LV3
        }
        manualControlSupported.set(deviceAbility.isSupportManualControl)

        deviceAbility?.pseudoColor?.let {
            it.range?.run {
                // A range such as "3, 1" is split on commas, and each entry is trimmed and parsed
                // as an integer; a non-numeric entry throws NumberFormatException. Each list is
                // replaced only when its ability field is non-null, so otherwise the previous list
                // stays.
                pseudoColors = split(",").map {
                    getPseudoColorForTVision(it.trim().toInt())
                }.sortedWith(PseudoColorComparator())
                Logger.debug("OnlineViewModel", "pseudoColorList ${pseudoColors}")
            }

        }

        deviceAbility?.fuseMode?.let {
            val split = it.split(",")
            val map = split.map {
                getDualOpticalFusionByString(it.trim())
            }
            dualOpticalFusions = map.sortedWith(DualOpticalFusionComparator())
            Logger.debug("OnlineViewModel", "fuseList $dualOpticalFusions")
        }

    }

    /**
     * Must run before anything reads deviceInfo or deviceAbility. It copies the handle and channel
     * used by queries and keeps the login details for relogin. deviceInfoAbility must be non-null,
     * or the !! throws NullPointerException.
     */
    fun setDeviceInfo(deviceInfoEntry: DeviceInfoEntry) {
        deviceInfo = deviceInfoEntry
        handler = deviceInfoEntry.hanlder
        loginInfo = LoginInfoModel(
            deviceInfoEntry.ipAddress, deviceInfoEntry.port,
            deviceInfoEntry.userName, deviceInfoEntry.psw, deviceInfoEntry.hanlder, deviceInfoEntry.channelNo,deviceInfoEntry.serialNo
        )
        channelNo = deviceInfoEntry.channelNo
        deviceName = deviceInfoEntry.deviceName
        deviceAbility = deviceInfoEntry.deviceInfoAbility!!
        deviceTypeDescription = deviceInfoEntry.deviceTypeDescription

    }

    val panelHidden = ObservableBoolean(true)
    /**
     * settingsLoadFailed returns this observable itself, so callers can both set it and observe
     * it.
     */
    private val settingsFailed = ObservableBoolean(false)

    fun hidePanel() = panelHidden.set(true)

    fun isPanelHidden() = panelHidden.get()

    fun settingsLoadFailed() = settingsFailed

    /**
     * The live view stopped: the clocks stop and the play button shows off.
     */
    fun stopLiveView() {
        // This also cancels a pending album load, since LoadObserver registers its subscription in
        // timerDisposable.
        timerDisposable.clear()
        disposables.clear()
        playState.set(RecordState.InActive)
    }

    /**
     * The relogin reached the same camera: its new handle replaces the dropped one and the
     * settings and live view load again.
     */
    fun onLoginConfirmed() {
        // Copies the new handle from the last login result into all three fields that hold it
        // before querying settings with it. With no result data the old handle is reused, and
        // deviceInfo must already be set.
        loginResult.value?.content?.data?.let {
            handler = it.hanlder
            loginInfo?.hanlder = it.hanlder
            deviceInfo.hanlder = it.hanlder
        }
        getDeviceInfo()
    }

    companion object

}
