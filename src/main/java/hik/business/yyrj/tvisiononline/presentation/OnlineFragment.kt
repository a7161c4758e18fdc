/*
 * Shows the live stream of a second device type with its settings, capture and recording.
 * onViewCreated builds the view model through Factory, loads the device from the arguments or
 * AppState, and subscribes Event observers that start or stop playback, open menus and leave the
 * page. The player reports through LiveListener, which holds the fragment weakly. LiveListener
 * updates the shared flags recordRequested, isRecording, capturing and pendingAction as recordings
 * and captures start and end. confirmJumpFor and stopForReason hold back an action until the
 * recording has stopped.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.capture.file.prepareRecord
import app.capture.file.resolveCapturePath
import app.log.Logger
import app.offline.album.DefaultRepository
import app.player.param.OverlayInfo
import app.player.param.PlayConfig
import app.player.session.PlayViewHolder
import app.player.session.ReplaySession
import app.player.session.SizedPlaybackItem
import app.player.view.LivePlayer
import app.player.view.PlayWindowView
import app.res.AppState
import app.res.BaseDataFragment
import app.res.Event
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.resources3.ViewIds
import app.thermal.online.res.StyleResources
import app.tvonline.databinding.PlayerLayoutBinding
import app.ui.ids.CommonDialog
import app.ui.ids.StatusDialog
import gaia.error.ErrorInfo
import hik.business.yyrj.tvisiononline.data.online.OnlineRepoImpl
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.LoginRepository
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbility
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 热成像在线预览（第二种设备）: live view, camera settings, calibration, capture and record.
 */
class OnlineFragment : BaseDataFragment() {
    internal lateinit var viewModel: OnlineViewModel
    internal lateinit var binding: PlayerLayoutBinding
    internal lateinit var statusDialog: StatusDialog
    /**
     * Both popups are made in onViewCreated and dismissed in onDestroyView.
     */
    internal var sliderPopup: SliderPopupWindow? = null
    internal var scalePopup: ScalePopupWindow? = null
    /**
     * Null until the first setupPlayer call, which takes the controller from the layout's window.
     */
    internal var livePlayController: LivePlayer? = null
    /**
     * Set true only by LiveListener when a requested recording starts, and false when it stops or
     * fails. confirmJumpFor and stopForReason decide by it.
     */
    internal var isRecording = false
    /**
     * True only when the last stop came from OnFragmentPauseInvoke.
     */
    internal var isPauseOnStop = false
    internal var animators: Pair<AnimatorSet, ObjectAnimator>? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stored by setSavePath and turned into the overlay label by LiveListener's onStart overload
     * that takes a config.
     */
    private var recordName = ""
    /**
     * Tells the next successful onVoiceOn that it is a record start rather than a capture.
     */
    private var recordRequested = false
    /**
     * Path of the last saved picture, handed out by getCurrentInfo wrapped in a new Event.
     */
    private var capturePath = ""
    /**
     * Stored by stopForReason and run once by onVoiceOff, then cleared.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * True from a saved capture until the next messageEvent with a url starts the capture
     * animation.
     */
    private var capturing = false

    /**
     * Null before onCreateView and after the view is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_online, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Factory builds OnlineViewModel with its repositories; the view model is scoped to this
        // fragment.
        viewModel = ViewModelProvider(this, Factory).get(OnlineViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        statusDialog = StatusDialog(requireContext(), StyleResources.RoundCornerDialog).setTipText(StringResources.TheRequest)
        sliderPopup = SliderPopupWindow(requireContext())
        scalePopup = ScalePopupWindow(requireContext())
        // Must come after the view model exists, since it writes the device into it.
        initDevice()
        // Registered with the view lifecycle, so the back callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this, true))
        binding.rootLayout.setOnTouchListener(PopupDismissTouchListener(this))
        binding.liveButton.setOnLongClickListener {
            // Passes false while recording and true otherwise.
            RecordingStateListener(this)(!isRecording)
            true
        }
        observeViewModel()
        // Requested after observeViewModel, so every observer is registered when the device info
        // comes back.
        viewModel.getDeviceInfo()
    }

    /**
     * The arguments of newInstance, or for the deep link the device that login stored in AppState.
     */
    private fun initDevice() {
        val args = arguments
        // user_handler is the marker: newInstance always puts it, so its presence picks the
        // argument path.
        val entry = if (args != null && args.containsKey("user_handler")) {
            val loginInfo = args.getParcelable<LoginInfoModel>("login_info")
            // Missing login fields fall back to empty strings, port 8000 and channel 1. For
            // example, a null login_info still yields port 8000 and channel 1.
            DeviceInfoEntry(
                loginInfo?.ipAddress ?: "", loginInfo?.port ?: 8000, loginInfo?.userName ?: "",
                loginInfo?.psw ?: "", args.getInt("user_handler"), loginInfo?.channelNo ?: 1,
                args.getString("device_name") ?: "", args.getString("deviceTypeDescription") ?: "",
                serialNo = loginInfo?.serialNo ?: "",
                deviceType = args.getParcelable("device_type"),
                deviceInfoAbility = args.getParcelable("device_ability")
            )
        } else {
            AppState.deviceInfoEntry
        }
        viewModel.setDeviceInfo(entry)
        viewModel.getCapabilityInfo(viewModel.deviceAbility)
        // An empty device name shows the type description as the title instead.
        viewModel.titleText.set(if (viewModel.deviceName.isNotEmpty()) viewModel.deviceName else viewModel.deviceTypeDescription)
    }

    private fun observeViewModel() {
        viewModel.settingResult.observe(viewLifecycleOwner, OnlineSettingObserver<Unit>(this))
        observeEvent(viewModel.commandResult, OnlineSettingResourceHandler(this))
        observeEvent(viewModel.calibrationResult, CalibrationResultObserver(this)::onCalibrationResult)
        observeEvent(viewModel.loginResult, LoginStateObserver(this))
        observeEvent(viewModel.modeEvent, ActionMenuClickHandler(this)::onActionMenuClick)
        observeEvent(viewModel.selectedIndexEvent, ToolbarClickHandler(this)::onToolbarButtonClick)
        observeEvent(viewModel.dismissEvent, BackPressHandler(this)::onExitRequested)
        // true starts the player; false stops it.
        observeEvent(viewModel.toggleEvent) { if (it) setupPlayer() else stopLivePlayback() }
        observeEvent(viewModel.timeLimitEvent, TimeLimitArrivedAction(this))
        observeEvent(viewModel.backEvent, StopLiveViewHandler(this))
        viewModel.resultEvent.observe(viewLifecycleOwner, PicturePreviewObserver<String>(this))
        // The loaded capture flies to the preview button; other messages carry no animation.
        observeEvent(viewModel.messageEvent) { url ->
            if (capturing && url != null) {
                // Cleared before animating, so a later message with a url does not animate again.
                capturing = false
                CaptureAnimationStarter(this)(url)
            }
        }
    }

    private fun <T> observeEvent(data: LiveData<Event<T>>, action: (T) -> Unit) {
        // The action runs only for a non-null contentIfNotHandled, and the observer ends with the
        // view's lifecycle.
        data.observe(viewLifecycleOwner) { event -> event.contentIfNotHandled?.let(action) }
    }

    /**
     * Starts the live stream of the logged-in channel in the window of the layout.
     */
    fun setupPlayer() {
        // a player still on the dropped session stops first: a start while playing does nothing
        livePlayController?.stop()
        val window = binding.windowDisplay
        // The new controller comes from the layout's window, after the previous one was stopped
        // above.
        livePlayController = window.livePlayController
        val holder = PlayViewHolder(window.surfaceView)
        // Built from the view model's handler and channelNo; the other fields are empty or zero.
        val item = SizedPlaybackItem(viewModel.handler, "", 0, viewModel.channelNo, null)
        // The callback holds the fragment only weakly, through LiveListener.
        livePlayController?.setLiveCallback(LiveListener(WeakReference(this)))
        livePlayController?.setLiveListener(ReplaySession(holder, item))
        // Stays open until LiveListener's onRecordStart reports success or failure; both dismiss
        // it.
        statusDialog.show()
        livePlayController?.start()
    }

    fun stopLivePlayback() {
        livePlayController?.stop()
        // playState goes InActive at once, without waiting for onRecordStop.
        viewModel.playState.set(RecordState.InActive)
    }

    /**
     * The selected tool button opens its list of levels under it; the choice goes to callback.
     */
    fun showToolPopup(anchor: View, layoutRes: Int, selectedIndex: Int, callback: (Int) -> Unit) {
        // The anchor is marked selected even when sliderPopup is null and nothing opens.
        anchor.isSelected = true
        sliderPopup?.buildMenu(layoutRes, selectedIndex)
            ?.setListener(OnItemSelectedAction(this, anchor, callback))
            ?.showAt(anchor)
    }

    fun refreshToolIcons() {
        binding.invalidateAll()
    }

    fun cancelAnimations() {
        animators?.let {
            it.first.cancel()
            it.second.cancel()
        }
        // Cleared after cancelling, so a second call does nothing.
        animators = null
    }

    fun getHandler(): Handler = handler

    fun getRecordName(): String = recordName

    fun getCurrentInfo(): Event<String> = Event(capturePath)

    fun setSavePath(name: String) {
        recordName = name
    }

    /**
     * True when the phone has less than sizeMb megabytes free.
     */
    fun checkStorage(sizeMb: Int): Boolean = StorageUtils.getFreeRomMb() < sizeMb

    /**
     * While recording, asks first whether to stop; the action runs after the recording stopped.
     */
    fun confirmJumpFor(event: PresentationEvent, action: () -> Unit) {
        // When not recording, the action runs at once with no dialog.
        if (!isRecording) {
            action()
            return
        }
        // A new dialog is built on every call while recording. On confirm, the event and action go
        // to RecordActionDialogListener.
        CommonDialog(requireContext(), StyleResources.RoundCornerDialog).apply {
            setTitleRes(StringResources.Prompt)
            setContentRes(StringResources.ConfirmToStopRecording)
            setCancelListener(DialogDismissHandler()::dismissDialog)
            setConfirmListener(RecordActionDialogListener(this@OnlineFragment, event, action))
            show()
        }
    }

    /**
     * Ends the recording for the given reason; the action runs once the player reports the stop,
     * or at once when nothing records.
     */
    fun stopForReason(event: PresentationEvent, action: () -> Unit) {
        Logger.debug(TAG, "stopForReason $event")
        // Clearing the view model's disposables and re-enabling actions come before the recording
        // check, so both happen even when nothing records.
        viewModel.disposables.clear()
        viewModel.actionsEnabled.set(true)
        if (!isRecording) {
            action()
            return
        }
        // onVoiceOff runs this once the player reports the stop; a second call before then
        // replaces it.
        pendingAction = action
        // Records why the stop happened; only the fragment pause event sets it true.
        isPauseOnStop = event == PresentationEvent.OnFragmentPauseInvoke
        livePlayController?.stopRecord()
    }

    fun openMainFragment() {
        // No arguments, or no mainFragmentId, gives 0. popBackStack with false keeps that
        // destination itself on the stack.
        val mainFragmentId = arguments?.getInt("mainFragmentId", 0) ?: 0
        NavHostFragment.findNavController(this).popBackStack(mainFragmentId, false)
    }

    internal fun startRecordTimer() {
        // Ticks at once and then every second on the io scheduler, with results delivered on the
        // main thread. The format gives two digits per field, so 1, 2 and 5 read 01:02:05.
        Observable.interval(0, 1, TimeUnit.SECONDS).map(OffsetMapper(0)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CountdownObserver(viewModel, "%02d:%02d:%02d"))
    }

    override fun onPause() {
        super.onPause()
        // Pausing posts backEvent, so it is handled by the StopLiveViewHandler registered in
        // observeViewModel.
        viewModel.backEvent.value = Event(Unit)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popups and the dialog are closed so none outlives the view; the player only has its
        // sound closed here.
        sliderPopup?.dismiss()
        scalePopup?.dismiss()
        statusDialog.dismiss()
        livePlayController?.closeSound()
    }

    /**
     * Holds the fragment weakly, so the player's callbacks do not keep a closed page alive.
     */
    class WeakFragmentCallback(val fragmentRef: WeakReference<OnlineFragment>)

    /**
     * The window's events by the player callback's names (the presenter's call sites): onRecordStart
     * the live picture started or failed, onStart with an overlay the record file asks for its path,
     * onVoiceOn with a config a record start or a capture succeeded (onVoiceOn with an error: failed),
     * onVoiceOff the recording stopped, onRecordStop the live view stopped.
     */
    internal class LiveListener(ref: WeakReference<OnlineFragment>) : EmptyPlayerListener() {
        private val callback = WeakFragmentCallback(ref)

        override fun onRecordStart(view: PlayWindowView) {
            // Every callback first fetches the fragment and returns if it has already been
            // collected.
            val fragment = callback.fragmentRef.get() ?: return
            fragment.statusDialog.dismiss()
            // The live picture started, so playState is Active; the failure overload below sets
            // InActive.
            fragment.viewModel.playState.set(RecordState.Active)
        }

        override fun onRecordStart(view: PlayWindowView, error: ErrorInfo) {
            val fragment = callback.fragmentRef.get() ?: return
            fragment.statusDialog.dismiss()
            fragment.viewModel.playState.set(RecordState.InActive)
        }

        override fun onStart(view: PlayWindowView, overlay: OverlayInfo) {
            val fragment = callback.fragmentRef.get() ?: return
            // Marks the next successful onVoiceOn as a record start. prepareRecord gets the
            // overlay and a callback bound to this fragment.
            fragment.recordRequested = true
            prepareRecord(overlay, OnNameSelectedAction(fragment))
        }

        override fun onStart(view: PlayWindowView, overlay: OverlayInfo, config: PlayConfig) {
            val fragment = callback.fragmentRef.get() ?: return
            // The label comes from recordName, so setSavePath must have run before the player
            // asks.
            overlay.label = resolveCapturePath(fragment.recordName)
        }

        override fun onVoiceOn(view: PlayWindowView, config: PlayConfig) {
            val fragment = callback.fragmentRef.get() ?: return
            if (fragment.recordRequested) {
                // The flag is cleared first so a later capture is not mistaken for another
                // recording start.
                fragment.recordRequested = false
                fragment.isRecording = true
                fragment.viewModel.presetState.set(RecordState.Active)
                fragment.startRecordTimer()
            } else {
                // The picture is saved on the io scheduler. firstOrError takes the first path and
                // fails if the source ends without one.
                Observable.create(PictureSaveSource(view, config)).firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // doOnSuccess runs before ShowImageConsumer, so capturePath and capturing
                        // are already set when it receives the path.
                        fragment.capturePath = it
                        fragment.capturing = true
                    }
                    .subscribe(ShowImageConsumer(fragment))
            }
        }

        override fun onVoiceOn(view: PlayWindowView, error: ErrorInfo) {
            val fragment = callback.fragmentRef.get() ?: return
            // A failed start clears both flags, so nothing counts as recording.
            fragment.recordRequested = false
            fragment.isRecording = false
        }

        override fun onVoiceOff(view: PlayWindowView) {
            val fragment = callback.fragmentRef.get() ?: return
            fragment.isRecording = false
            fragment.viewModel.presetState.set(RecordState.InActive)
            fragment.viewModel.timeText.set("")
            // Runs the action stored by stopForReason, at most once; it is null when the stop came
            // from elsewhere.
            fragment.pendingAction?.invoke()
            fragment.pendingAction = null
        }

        override fun onStart(view: PlayWindowView, error: ErrorInfo) {
            // This error overload is treated as a stop, so a pending action still runs.
            onVoiceOff(view)
        }

        override fun onRecordStop(view: PlayWindowView) {
            // Safe calls make this do nothing once the fragment is gone.
            callback.fragmentRef.get()?.viewModel?.playState?.set(RecordState.InActive)
        }
    }

    /**
     * Builds the page's view model with the camera repository, the album and the login.
     */
    internal object Factory : ViewModelProvider.Factory {
        /**
         * Any requested class receives an OnlineViewModel, so only OnlineViewModel may be asked
         * for. Its repositories share AsyncTask.THREAD_POOL_EXECUTOR.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OnlineViewModel(
                OnlineRepoImpl(AsyncTask.THREAD_POOL_EXECUTOR), DefaultRepository(),
                LoginRepository(AsyncTask.THREAD_POOL_EXECUTOR)
            ) as T
    }

    companion object {
        private const val TAG = "OnlineFragment"

        /**
         * user_handler is always put, which sends initDevice down the argument path.
         * mainFragmentId is not put, so openMainFragment pops to 0.
         */
        fun newInstance(
            userHandle: Int, deviceName: String?, deviceTypeDescription: String?, loginInfo: LoginInfoModel?,
            deviceAbility: DeviceAbility?, deviceType: ThermalDeviceType
        ): OnlineFragment = OnlineFragment().apply {
            arguments = Bundle().apply {
                putInt("user_handler", userHandle)
                putString("device_name", deviceName)
                putString("deviceTypeDescription", deviceTypeDescription)
                putParcelable("login_info", loginInfo)
                putParcelable("device_ability", deviceAbility)
                putParcelable("device_type", deviceType)
            }
        }
    }
}
