/*
 * Runs a live thermal view of one device and its capture, recording, talk, pseudo-color and
 * box-frame controls. onCreate gets the view model factory, onCreateView inflates the binding, and
 * onActivityCreated builds the view models, wires the listeners and attaches FragmentLiveCallback
 * to the player; these three must run in that order. onResume registers the LiveData observers and
 * shows the request dialog, and onPause stops any recording through prepareStop and then releases
 * the player. Player results come back through FragmentLiveCallback, which holds the fragment
 * weakly and updates the shared state: isRecording, recordFilePath, imageUrl and the pendingAction
 * that prepareStop leaves to run once a stop has finished. Frame boxes drawn on rectangleContainer
 * are tracked in frameInfoMap by box id and sent as one modify request.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmMessageDialog
import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmViewModel3
import hik.business.yyrj.offlinethermal.widget.TapFlingListener
import hik.common.toast.uicommon.widget.SingleTextDialog
import kotlinx.android.synthetic.main.online_fragment_re.*
import app.res.BaseDataFragment
import app.res.Event
import app.res.Resource
import app.capture.file.deleteCaptureFile
import app.capture.file.saveCaptureFile
import app.capture.file.prepareRecord
import app.capture.file.resolveCapturePath
import androidx.lifecycle.LiveData
import app.res.AppState
import app.security.ConnectivityReceiver
import app.security.NetworkMonitorOwner
import app.security.NetworkType
import app.ui.ids.CommonDialog
import app.ui.ids.ThrottledClickListener2 as DebouncedClickListener
import app.ui.ids.ErrorToast
import app.ui.ids.StatusDialog
import widget.util.fragmentDpToPx as dip
import widget.util.toast
import util.ScreenUtils
import gaia.error.ErrorInfo
import app.log.Logger
import app.player.view.LivePlayer as LivePlayController
import app.player.view.PlayWindowView
import app.player.param.OverlayInfo
import app.player.param.PlayConfig
import app.player.session.PlaybackItem
import app.player.session.PlayViewHolder
import app.player.session.ReplaySession
import app.player.session.SizedPlaybackItem
import app.player.types.StreamQuality
import lib.thermal.offline.core.R
import app.resizebox.BoxData
import app.resizebox.BoxItem
import app.resizebox.BoxKind
import app.resizebox.BoxShape
import app.viewmodel.ViewModelFactory
import app.offline.binding.OnlinePageBinding
import app.thermal.model.PresetActionType
import app.thermal.model.PseudoColor2 as PseudoColorMode
import app.thermal.model.ThermalPoint
import app.thermal.model.ThermometryDevice
import app.thermal.model.ThermometryPresetInfo
import app.thermal.model.ThermometryPresetInfoType
import java.io.File
import java.lang.ref.WeakReference

/**
 * Also registered as a ConnectivityReceiver listener, so onNetworkLost can switch the screen to
 * its refresh state.
 */
class OnlineReFragment : BaseDataFragment(), NetworkMonitorOwner {
    /**
     * Looks the id up in the current root view, so it gives null before onCreateView returns and
     * after the view is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
    /**
     * Set in onCreate only while an activity is attached; onActivityCreated reads it, so it must
     * be set by then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal lateinit var onlineViewModel: OnlineViewModel
    internal lateinit var alarmViewModel: AlarmViewModel3
    internal lateinit var onlineFragmentBinding: OnlinePageBinding
    /**
     * Taken from liveViewWindow in onActivityCreated; every call goes through ?. so nothing
     * happens while it is null.
     */
    internal var livePlayController: LivePlayController? = null
    internal lateinit var statusDialog: StatusDialog
    /**
     * Flipped by toggleLivePlay and forced back to false by releaseLive.
     */
    internal var livePlaying = false
    /**
     * Set to true only in onRecordStarted, and cleared by the stop success, stop failure and start
     * failure callbacks; it decides whether prepareStop shows the processing dialog and which
     * dialog Back opens.
     */
    internal var isRecording = false
    internal var fragmentState: ThermometryDevice? = null
    /**
     * Cleared by releaseLive.
     */
    internal var isBoxEditMode = false
    /**
     * Holds the onFinish given to prepareStop; FragmentLiveCallback invokes it after a stop
     * succeeds or fails.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Set by prepareStop: true for OnBackPressed, OnGoToImageManagerFragment and
     * OnFragmentPauseInvoke, and false for the other events.
     */
    internal var finishAfterStop = false
    private lateinit var onDebouncedClickListener: DebouncedClickListener
    internal lateinit var gestureDetector: GestureDetector
    /**
     * Both animators are stopped and lose their listeners in cancelAnimators, which runs on pause
     * and on release.
     */
    internal var animatorPair: Pair<AnimatorSet, ObjectAnimator>? = null
    internal var isPending = false
    /**
     * Resolved and size-checked after a stop, passed to saveCaptureFile when a recording starts,
     * and deleted when a recording is too short or fails to stop.
     */
    var recordFilePath = ""
    /**
     * Holds the audio mode found before the speakerphone was turned on; turning it off restores
     * this, and it stays MODE_NORMAL if the speaker was never turned on.
     */
    private var savedAudioMode = AudioManager.MODE_NORMAL
    /**
     * Built the first time a recording is stopped and reused after that; the stop callbacks
     * dismiss it.
     */
    private var processingDialog: StatusDialog? = null
    internal var alarmDialog: AlarmMessageDialog? = null

    /**
     * Three preset entries, each of the frame type.
     */
    internal var presetFrames: List<ThermometryPresetInfo> = mutableListOf(
        ThermometryPresetInfo(presetType = ThermometryPresetInfoType.ThermometryPresetInfoTypeFrame),
        ThermometryPresetInfo(presetType = ThermometryPresetInfoType.ThermometryPresetInfoTypeFrame),
        ThermometryPresetInfo(presetType = ThermometryPresetInfoType.ThermometryPresetInfoTypeFrame)
    )

    /**
     * Keys are the box ids returned by rectangleContainer.addBox. addDefaultRectangle puts ADD
     * entries here, and applyFrameChanges fills their thermalRange from the box geometry before it
     * sends them.
     */
    internal var frameInfoMap: HashMap<Int, ThermometryPresetInfo> = HashMap()

    /**
     * Set to the thumbnail path saved when a recording starts; after a successful stop it is
     * posted as messageEvent.
     */
    internal var imageUrl = ""

    internal var lastClickTimes: HashMap<View, Long> = HashMap()

    /**
     * Kept as a field so that observeViewModels and restartLive register the same instance;
     * LiveData ignores a second observe of the same observer with the same owner.
     */
    private var statusObserver: Observer<Event<Resource<ThermometryDevice>>> = AllDeviceInfoObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.debug(TAG, "lifecycle oncreate")
        // With no activity the factory stays uninitialized, and onActivityCreated would then throw
        // when it reads it.
        activity?.let { viewModelFactory = ViewModelFactory.getInstance(it.application) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.debug(TAG, "lifecycle onActivityCreated")
        // Both view models are scoped to this fragment, so they last through configuration changes
        // while the fragment lives.
        onlineViewModel = ViewModelProviders.of(this, viewModelFactory).get(OnlineViewModel::class.java)
        alarmViewModel = ViewModelProviders.of(this, viewModelFactory).get(AlarmViewModel3::class.java)
        onlineFragmentBinding.setModel(onlineViewModel)
        // Registered with the application context; this fragment's own listener is added after the
        // setup below and removed in onDestroy.
        ConnectivityReceiver.register(requireContext().applicationContext)
        // Shared "request in progress" dialog: shown before requests and on resume, and dismissed
        // on pause and by the play callbacks.
        statusDialog = StatusDialog(requireContext(), R.style.RoundCornerDialog).apply {
            setTipText(R.string.TheRequest)
            setNonCancelable(false)
        }
        // This must come before bindLivePlayCallback, which sets the callback on this controller.
        livePlayController = liveViewWindow.livePlayController

        // The loading state stays until the play callback re-enables the controls.
        liveViewWindow.showLoading()
        initDeviceName()
        setupClickListeners()
        bindLivePlayCallback()
        secondMenu.setStatusDialog(statusDialog)
        ConnectivityReceiver.addListener(this)
        val mainDeviceIndexCode = onlineViewModel.deviceId
        val serialNo = onlineViewModel.device().serialNo
        // Alarm messages for this device are delivered to the AlarmResultObserver that
        // observeViewModels registers.
        alarmViewModel.subscribeAlarm(mainDeviceIndexCode, serialNo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.debug(TAG, "lifecycle oncreateview")
        onlineFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.online_fragment_re, parentContainer, false)
        return onlineFragmentBinding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 2000 with its first result granted starts talk; a denial or any other
        // code does nothing.
        if (requestCode == 2000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                statusDialog.show()
                onlineViewModel.startTalk()
            }
        }
    }

    /**
     * The keep-screen-on flag added here is cleared in onDestroy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug(TAG, "lifecycle onViewcreated")
        adjustLayoutSize()
        adjustActionButtonMargins()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initDeviceName() {
        // An empty device name falls back to the device type description.
        val deviceName = if (onlineViewModel.device().deviceName.isNotEmpty()) {
            onlineViewModel.device().deviceName
        } else {
            onlineViewModel.device().deviceTypeDescription
        }
        onlineViewModel.recordTimeText.set(deviceName)
        onlineViewModel.timerText.set(deviceName)
        // In video mode both labels start 50dp to the left, the button shows the video icon, and
        // the timer shows the record start text; animateTextViewsIn slides the labels back to 0.
        if (!onlineViewModel.pictureMode.get()) {
            pictureTextView.translationX = dip(-50).toFloat()
            videoTextView.translationX = dip(-50).toFloat()
            takePictureOrVideoBtn.setImageDrawable(resources.getDrawable(R.drawable.btn_video))
            onlineViewModel.timerText.set(resources.getString(R.string.kRecordStartTime))
        }
    }

    /**
     * One PictureClickListener with a 500 ms interval is shared by the adjust, pseudo-color,
     * preview and refresh buttons, so their clicks go through the same debounce.
     */
    private fun setupClickListeners() {
        requireActivity().onBackPressedDispatcher.addCallback(this, OnlineBackPressedCallback(this, true))
        rectangleContainer.setSonGuKuInterface(RectangleEventListener(this))

        closeOnlineFragment.setOnClickListener(RefreshClickListener(this))//关闭
        alarmLight.setOnClickListener(AlarmNavigationClickListener(this))
        deviceSettingBtn.setOnClickListener(OnlineMenuClickListener(this))
        secondMenu.actionBoxTemperatureClickListener = PresetBoxUpdater(this)//设置框选温度范围数据
        onDebouncedClickListener = PictureClickListener(this, 500L)//防抖处理
        actionAdjustBtn.setOnClickListener(onDebouncedClickListener)
        //伪彩调色板
        pseudoActionParent.let { parentLayout ->
            for (i in 0 until parentLayout.childCount) {
                val radioButton = (parentLayout.getChildAt(i) as ViewGroup).getChildAt(0)
                radioButton.setOnClickListener(onDebouncedClickListener)
            }
        }
        picturePreviewBtn.setOnClickListener(onDebouncedClickListener)//照片预览
        takePictureOrVideoBtn.setOnClickListener(TakePictureClickListener(this))//视频拍照
        actionAdjustBtn.setOnClickListener(onDebouncedClickListener)
        refreshBtn.setOnClickListener(onDebouncedClickListener)//点击刷新
        actionImagingBtn.setOnClickListener(ThermalPreviewClickListener(this))
        actionSettingBtn.setOnClickListener(DeviceSettingClickListener(this))
        actionThermalRuleBtn.setOnClickListener(ThermalRuleClickListener(this))//规则
        actionMicPhoneBtn.setOnClickListener(MicPhoneClickListener(this))//对讲
        pseudoBtn.setOnClickListener(PseudoModeClickListener(this))//伪彩点击
        pictureTextView.setOnClickListener(ModeSwitchClickListener(this))//点击照片
        videoTextView.setOnClickListener(TextSwitchClickListener(this))//点击视频
        secondMenu.setActionFinishListener(HideSecondMenuAction(this))
        secondMenu.setThermalModelFinishListener(ThermalModeHandler(this))//热成像模式
        parentContainer.setOnTouchListener(MenuTouchListener(this))
        rectangleContainer.setOnTouchListener(RectangleTouchListener(this))
        // The detector is built before bottomActionContainer gets the touch listener that feeds
        // events to it.
        gestureDetector = GestureDetector(requireContext(), TapFlingListener(ModeSwitchAction(this), ResetRefreshAction(this)))
        bottomActionContainer.setOnTouchListener(GestureTouchListener(this))
    }

    /**
     * Called on every onResume; all observers use the fragment as lifecycle owner, and
     * statusObserver is the single field instance.
     */
    private fun observeViewModels() {
        observeEvent(onlineViewModel.loginResult, LoginStatusHandler(this))
        alarmViewModel.messages.observe(this, AlarmResultObserver(this))
        onlineViewModel.thermometryResult.observe(this, statusObserver)
        onlineViewModel.enableResult.observe(this, ModifyResultObserver(this))
        onlineViewModel.presetChangeEvent.observe(this, PresetChangeObserver(this))
        onlineViewModel.pseudoColorResult.observe(this, DismissDialogObserver(this))
        onlineViewModel.errorEvent.observe(this, ThermalErrorObserver(this))//热成像错误处理
        onlineViewModel.stringResult.observe(this, PicturePreviewObserver(this))//拍照预览
        onlineViewModel.stringEvent.observe(this, PictureCaptureObserver(this))//拍照视频保存
        observeEvent(onlineViewModel.messageEvent, CaptureAnimationAction(this))
        observeEvent(onlineViewModel.timeLimitEvent, TimeLimitAction(this))
        observeEvent(onlineViewModel.talkStartEvent, MicPhoneResultHandler(this))
    }

    private fun bindLivePlayCallback() {
        // The callback holds only a WeakReference, so each of its methods checks get() and does
        // nothing once the fragment has been collected.
        livePlayController?.setLiveCallback(FragmentLiveCallback(WeakReference(this)))
    }

    /**
     * Sizes the video to 4:3 at full screen width, dividing before multiplying: a width of 1080
     * gives 1080 / 4 * 3 = 810, and 1081 also gives 810.
     */
    private fun adjustLayoutSize() {
        val screenSize = ScreenUtils.getScreenWidth(requireContext())
        val layoutParams = liveViewWindow.layoutParams
        layoutParams.width = screenSize
        layoutParams.height = screenSize / 4 * 3
        liveViewWindow.layoutParams = layoutParams
        // The same LayoutParams object goes to the box overlay, so the overlay always matches the
        // video area.
        rectangleContainer.layoutParams = layoutParams
    }

    /**
     * Spreads the row as five 48dp buttons, each with equal start and end margins. For example, at
     * width 1080 px and density 3, dip(48) is 144, the buttons take 720, and (1080 - 720) / 10 =
     * 36 px for each margin.
     */
    private fun adjustActionButtonMargins() {
        val displayMetrics = resources.displayMetrics
        val margin = (displayMetrics.widthPixels - dip(48) * 5) / 10
        centerActionParent.apply {
            for (i in 0 until childCount) {
                with(getChildAt(i)) {
                    // Every child of centerActionParent must have LinearLayout params, or this
                    // cast throws.
                    val params = layoutParams as LinearLayout.LayoutParams
                    params.marginStart = margin
                    params.marginEnd = margin
                    layoutParams = params
                }
            }
        }
    }

    internal fun toggleLivePlay() {
        // Nothing happens while the device handle is -1.
        if (onlineViewModel.device().hanlder != -1) {
            val channelNo = onlineViewModel.device().channelNo
            val hanlder = onlineViewModel.device().hanlder
            val playItem = SizedPlaybackItem(hanlder, "", 0, channelNo, null)
            val holder = PlayViewHolder(liveViewWindow.surfaceView)
            // A new ReplaySession on the live surface, with the high stream quality, is set as
            // listener on every toggle, before either start or stop.
            val livePlayListener = ReplaySession(holder, playItem).apply {
                setStreamType(StreamQuality.HIGH_LEVEL)
            }
            livePlayController?.setLiveListener(livePlayListener)
            if (livePlaying) {
                livePlayController?.stop()
                livePlaying = false
            } else {
                livePlayController?.start()
                livePlaying = true
            }
        }
    }

    internal fun animateTextViewsIn() {
        val pictureTextViewAnimator = ObjectAnimator.ofFloat(
            pictureTextView,
            "translationX",
            0f
        )
        val videoTextViewAnimator = ObjectAnimator.ofFloat(videoTextView, "translationX", 0f)

        // Slides both labels to translationX 0 together over 300 ms.
        AnimatorSet().apply {
            duration = 300
            playTogether(pictureTextViewAnimator, videoTextViewAnimator)
            start()
            // The listener is added after start() is called, so it gets the end of the animation
            // but not its start.
            addListener(TakePictureAnimatorListener(this@OnlineReFragment))
        }
    }

    /**
     * Takes a photo in picture mode; in video mode it starts a recording, or stops the one that is
     * running.
     */
    internal fun onRecordButtonClicked() {
        if (onlineViewModel.pictureMode.get()) {
            // A photo needs at least 10 MB free and a recording needs 128 MB. With 100 MB free,
            // for example, a capture goes ahead but a recording is refused with a toast.
            if (isStorageLow(10)) {
                ErrorToast.getInstance().showResource(R.string.ThePhoneIsOutOfMemoryUnableToTurnOnTheRecordingFunction)
            } else {
                // The captured frame comes back through FragmentLiveCallback.onVoiceOn.
                livePlayController?.capture()
            }
        } else {
            Logger.debug(TAG, "isRecording : $isRecording")
            if (isRecording) {
                // Stops with OnStopPressed, so finishAfterStop is false, and the finish action is
                // NoOpAction.
                prepareStop(OnlineEvent.OnStopPressed, NoOpAction)
            } else {
                if (isStorageLow(128)) {
                    ErrorToast.getInstance().showResource(R.string.ThePhoneIsOutOfMemoryUnableToTurnOnTheRecordingFunction)
                } else {
                    livePlayController?.startRecord()
                }
            }
        }
    }

    internal fun navigateToMainFragment() {
        // Missing arguments give a null id and so no NavOptions; a bundle without the key gives 0,
        // which is still passed to setPopUpTo.
        val mainFragmentId = arguments?.getInt("mainFragmentId", 0)
        val uri = Uri.parse("app://mainFragment")
        val navOptions = mainFragmentId?.let {
            // With an id, the back stack is popped up to and including that destination.
            NavOptions.Builder().setPopUpTo(it, true).build()
        }
        NavHostFragment.findNavController(this).navigate(uri, navOptions)
    }

    /**
     * Listeners are removed before end() and cancel(), so ending the animators cannot fire their
     * end callbacks.
     */
    internal fun cancelAnimators() {
        animatorPair?.first?.removeAllListeners()
        animatorPair?.first?.end()
        animatorPair?.first?.cancel()
        animatorPair?.second?.removeAllListeners()
        animatorPair?.second?.end()
        animatorPair?.second?.cancel()
    }

    private fun resetStatusDialog() {
        // With no stored loginInfo nothing is posted.
        onlineViewModel.loginInfo?.let {
            onlineViewModel.postLoginInfo()
        }
    }

    internal fun restartLive() {
        resetStatusDialog()
        // Registers statusObserver again, which LiveData ignores if it is already registered with
        // this owner, then shows the request dialog.
        onlineViewModel.thermometryResult.observe(this, statusObserver)
        statusDialog.show()
    }

    /**
     * Re-enables every control that showRefreshState disabled and hides the refresh button.
     */
    private fun resetControlsToIdle() {
        // If the live window is gone, this logs and returns, leaving the controls as they are.
        liveViewWindow?.showLoading() ?: run {
            Logger.error(TAG, "liveViewWindow is null")
            return
        }
        refreshBtn.visibility = View.GONE
        for (i in 0 until centerActionParent.childCount) {
            centerActionParent.getChildAt(i).isEnabled = true
        }
        takePictureOrVideoBtn.isEnabled = true
        rectangleContainer.isEnabled = true
        pseudoBtn.isClickable = true
    }

    internal fun hideSecondMenu() {
        // The synthetic view is null once the fragment view is gone, so this returns without
        // changes then.
        if (secondMenu == null) return
        secondMenu.visibility = View.GONE
        pseudoModeContainer.visibility = View.GONE
        secondMenu.isSelected = false
        pseudoBtn.isSelected = false
        actionImagingBtn.isSelected = false
        pseudoModeContainer.isSelected = false
        actionSettingBtn.isSelected = false
        actionThermalRuleBtn.isSelected = false
    }

    /**
     * Writes each edited box into its preset and sends every entry in frameInfoMap as one MODIFY
     * request.
     */
    internal fun applyFrameChanges() {
        // With no tracked boxes it returns before the dialog is shown, so no request is sent.
        if (frameInfoMap.isEmpty()) return
        val boxInfos = rectangleContainer.getBoxInfos().entries
        for (entry in boxInfos) {
            // Boxes with no entry in the map, and boxes with no style, are skipped.
            val preset = frameInfoMap[entry.key] ?: continue
            val box = entry.value.style ?: continue
            // The range becomes the four corners in order top-left, top-right, bottom-right,
            // bottom-left.
            preset.thermalRange.clear()
            preset.thermalRange.addAll(
                listOf(
                    ThermalPoint(box.left, box.top),
                    ThermalPoint(box.right, box.top),
                    ThermalPoint(box.right, box.bottom),
                    ThermalPoint(box.left, box.bottom)
                )
            )
        }
        statusDialog.show()
        // The request gets a new map, so later map edits do not change it, but it holds the same
        // preset objects.
        val request = PresetChangeRequest(PresetChangeType.MODIFY, HashMap(frameInfoMap))
        onlineViewModel.updatePresets(request)
    }

    /**
     * Order: stop animations, drop the dialog, stop any recording with OnFragmentPauseInvoke, and
     * release the player last.
     */
    override fun onPause() {
        super.onPause()
        Logger.debug(TAG, "lifecycle onPause ${hashCode()}")
        cancelAnimators()
        statusDialog.dismiss()
        Logger.debug(TAG, "isRecording onPause $isRecording" + "  hashCode: ${hashCode()}")
        if (isRecording) {
            // With OnFragmentPauseInvoke, prepareStop does not call stopRecord itself and sets
            // finishAfterStop to true; releaseLive then stops the player.
            prepareStop(OnlineEvent.OnFragmentPauseInvoke, DoNothingAction)
        }
        onlineViewModel.observeFragment(this)
        releaseLive()
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(TAG, "lifecycle onresume ${hashCode()}")
        // Observers are registered on resume, so LiveData sends their current values again each
        // time the fragment comes back.
        observeViewModels()
        secondMenu.bindViewModel(onlineViewModel, this)
        onlineViewModel.loadAlbum()
        // A failure to show the dialog is only logged, so the resume still goes on to post the
        // login info.
        try {
            statusDialog.show()
        } catch (e: Exception) {
            Logger.error(TAG, "onResume: $e")
        }
        resetStatusDialog()
    }

    fun handleBackPressed() {
        // Without a recording, Back asks to confirm the exit; during one, it asks to confirm the
        // stop, and confirming leads to NavigateMainAction.
        if (!isRecording) {
            CommonDialog(requireContext(), R.style.RoundCornerDialog).apply {
                setTitleRes(R.string.Prompt)
                setContentRes(R.string.ConfirmExit)
                setCancelTextRes(R.string.UndoMerge)
                setConfirmTextRes(R.string.ConfirmVRJ8P15E)
                setCancelListener(DismissProgressAction)
                setConfirmListener(NavigateConfirmListener(this@OnlineReFragment))
            }.show()
        } else {
            showConfirmDialog(OnlineEvent.OnBackPressed, NavigateMainAction(this))
        }
    }

    /**
     * Asks to confirm stopping the recording; confirming passes the event and onConfirm on to
     * DialogConfirmListener.
     */
    internal fun showConfirmDialog(action: OnlineEvent, onConfirm: () -> Unit) {
        CommonDialog(requireContext(), R.style.RoundCornerDialog).apply {
            setTitleRes(R.string.Prompt)
            setContentRes(R.string.ConfirmToStopRecording)
            setCancelListener(DismissWaitingAction)
            setConfirmListener(DialogConfirmListener(this@OnlineReFragment, action, onConfirm))
        }.show()
    }

    /**
     * Stops the record timer before the isRecording check, so the timer is halted even when no
     * recording is active; with none, onFinish runs at once. The processing dialog is built once
     * and reused on later stops; it cannot be dismissed with Back while the stop completes.
     */
    internal fun prepareStop(action: OnlineEvent, onFinish: () -> Unit) {
        onlineViewModel.disposables.clear()
        // With no recording, onFinish runs at once and no dialog or stop call follows.
        if (!isRecording) return onFinish()
        (processingDialog ?: StatusDialog(requireContext(), R.style.RoundCornerDialog).apply {
            setTipText(R.string.InTheProcessing)
            setTipVisibility(0)
            setNonCancelable(false)
            processingDialog = this
        }).show()
        if (action != OnlineEvent.OnFragmentPauseInvoke) livePlayController?.stopRecord()
        // Left for the stop success or failure callback to run.
        pendingAction = onFinish
        // As an expression, this when must cover every OnlineEvent value, so a new value will not
        // compile until it is placed in one of the groups.
        finishAfterStop = when (action) {
            OnlineEvent.OnBackPressed,
            OnlineEvent.OnGoToImageManagerFragment,
            OnlineEvent.OnFragmentPauseInvoke -> true

            OnlineEvent.OnModeSwitched,
            OnlineEvent.OnTimeLimitArrived,
            OnlineEvent.OnStopPressed,
            OnlineEvent.OnNoSpace -> false
        }
    }

    /**
     * The points are fractions of the container; each side gets a 10dp margin. For example, with
     * (0.1, 0.2) to (0.5, 0.6), a 1000x750 container and dip(10) = 30, the box is 60 + 400 = 460
     * wide and 60 + 300 = 360 high.
     */
    internal fun createRectangleBox(first: ThermalPoint, second: ThermalPoint): BoxData {
        return BoxData(
            (dip(10) * 2f + (second.x - first.x) * rectangleContainer.width).toInt(),
            (dip(10) * 2f + (second.y - first.y) * rectangleContainer.height).toInt(),
            BoxShape.Rectangle,
            BoxKind(first.x, first.y, second.x, second.y),
            dip(10)
        )
    }

    internal fun toggleActionSelection(view: View, secondMenuMode: SecondMenuMode?) {
        // The view toggles, and the second menu is shown when it becomes selected and hidden when
        // it is cleared.
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            centerActionParent.apply {
                for (i in 0 until childCount) {
                    with(getChildAt(i)) {
                        // The mic button keeps its selected state, so a talk session stays marked
                        // while other menus open.
                        if (id != view.id && id != R.id.actionMicPhoneBtn) isSelected = false
                    }
                }
            }
            secondMenu.visibility = View.VISIBLE
            // A null mode keeps the menu's current mode.
            secondMenuMode?.let {
                secondMenu.setSecondMenuMode(secondMenuMode)
            }
        } else {
            secondMenu.visibility = View.GONE
        }
    }

    /**
     * Selects only this button in the pseudo-color group; with no level only the selection
     * changes, and with a level the color is sent and the menu is closed.
     */
    internal fun selectPseudoAction(view: View, pseudoLevel: PseudoColorMode? = null) {
        pseudoActionParent.let {
            for (i in 0 until it.childCount) {
                val radioButton = (it.getChildAt(i) as ViewGroup).getChildAt(0)
                radioButton.isSelected = false
            }
        }
        view.isSelected = true
        pseudoLevel?.let {
            statusDialog.show()
            onlineViewModel.updatePseudoColor(pseudoLevel)
            hideSecondMenu()
        }
    }

    internal fun setSpeakerphone(isOn: Boolean) {
        // Any exception from the audio service is swallowed, so a failed switch does nothing.
        try {
            val audioManager = ContextCompat.getSystemService(requireContext(), AudioManager::class.java)
            if (audioManager != null) {
                audioManager.isSpeakerphoneOn = isOn
                Logger.debug(TAG, "isSpeakerphoneOn ${audioManager.isSpeakerphoneOn}")
                if (isOn) {
                    // Each switch-on saves the current mode, so calling it twice in a row saves
                    // MODE_IN_COMMUNICATION.
                    savedAudioMode = audioManager.mode
                    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                } else {
                    audioManager.mode = savedAudioMode
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs from both onPause and onDestroy. It ends talk, speakerphone and playback, and puts the
     * window back to loading.
     */
    internal fun releaseLive() {
        cancelAnimators()
        isBoxEditMode = false
        actionMicPhoneBtn?.isSelected = false
        setSpeakerphone(false)
        onlineViewModel.stopTalk()
        livePlayController?.stop()
        liveViewWindow?.showLoading()
        livePlaying = false
    }

    /**
     * Sound is closed and the player cleared after releaseLive has stopped playback; the network
     * listener is removed last.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(TAG, "online Fragment destroy")
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        releaseLive()
        livePlayController?.closeSound()
        livePlayController?.clear()
        onlineViewModel.clear()
        secondMenu?.clearListeners()
        ConnectivityReceiver.removeListener(this)
    }

    override fun onNetworkChanged(networkType: NetworkType) {
        Logger.debug(TAG, "currentNetworkType: $networkType")
    }

    override fun onNetworkLost() {
        Logger.debug(TAG, "online network disconnected")
        showRefreshState(true)
    }

    /**
     * Disables the action controls and shows refresh. A running recording is stopped first; then
     * live play is released when shouldRefresh is set.
     */
    private fun showRefreshState(shouldRefresh: Boolean = false) {
        // Returns without changes when the live window is gone.
        liveViewWindow?.showLoading() ?: return
        refreshBtn.visibility = View.VISIBLE
        //禁止所有点击
        for (i in 0 until centerActionParent.childCount) {
            centerActionParent.getChildAt(i).isEnabled = false
        }
        takePictureOrVideoBtn.isEnabled = false

        rectangleContainer.isEnabled = false

        pseudoBtn.isClickable = false

        // OnStopPressed leaves finishAfterStop false; with no recording, the reload action runs at
        // once.
        prepareStop(OnlineEvent.OnStopPressed, ReloadIfVisibleAction(this, shouldRefresh))
    }

    /**
     * Adds a 100dp square box with a 60x25dp Delete item, and tracks it as an ADD frame preset
     * under its box id so that applyFrameChanges sends it.
     */
    fun addDefaultRectangle(): Int {
        val boxId = rectangleContainer.addBox(
            BoxData(
                dip(100),
                dip(100),
                BoxShape.Rectangle,
                margin = dip(10)
            ),
            BoxItem(dip(60), dip(25), resources.getString(R.string.Delete), visible = true, enabled = true)
        )
        val presetInfo = ThermometryPresetInfo(presetType = ThermometryPresetInfoType.ThermometryPresetInfoTypeFrame)
        presetInfo.presetInfoActionType = PresetActionType.ADD
        frameInfoMap[boxId] = presetInfo
        return boxId
    }

    /**
     * Turns player results into fragment state; every handler checks the weak reference first.
     */
    class FragmentLiveCallback(weakReFragment: WeakReference<OnlineReFragment>) : ThermalListenerAdapter() {
        private var weakReFragment: WeakReference<OnlineReFragment> = weakReFragment

        /**
         * Runs when a recording stops successfully: it resets the record state and UI, runs the
         * pending action, then decides whether to keep the file.
         */
        override fun onVoiceOff(liveView: PlayWindowView?) {
            super.onVoiceOff(liveView)
            Logger.debug(TAG, "stopRecordSuccess")
            weakReFragment.get()?.let {
                it.isRecording = false
                it.takePictureOrVideoBtn.setImageDrawable(it.resources.getDrawable(R.drawable.btn_video))
                it.processingDialog?.dismiss()
                it.onlineViewModel.timerText.set(
                    it.resources.getString(R.string.kRecordStartTime))
                // The pending action runs before the file check, so navigation or reload is not
                // held up by the too-short dialog.
                it.pendingAction?.invoke()
                val file = File(resolveCapturePath(it.recordFilePath))
                val isRecordFileMeaningful = file.exists() && file.length() > 40
                Logger.debug(TAG, "isRecordFileMeaningful: $isRecordFileMeaningful")

                // The file is kept only if it exists, is over 40 bytes and the counter reached at
                // least 2. A counter of 1, for example, deletes even a large file.
                if (!isRecordFileMeaningful || it.onlineViewModel.counter.get() < 2) {
                    deleteCaptureFile(it.recordFilePath)
                    SingleTextDialog(it.requireContext(), R.style.RoundCornerDialog).apply {
                        setTitleRes(R.string.VideoFailure)
                        setContentRes(R.string.VideoTimeIsTooShort)
                        setListener(DismissDialogAction)
                    }.show()
                } else {
                    it.onlineViewModel.messageEvent.postValue(Event(it.imageUrl))
                }
            }
        }

        /**
         * Dismisses the request dialog, turns sound on and re-enables the controls that the
         * loading state disabled.
         */
        override fun onRecordStart(liveView: PlayWindowView?) {
            super.onRecordStart(liveView)
            val fragment = weakReFragment.get() ?: return
            fragment.statusDialog.dismiss()
            fragment.livePlayController?.openSound()
            fragment.resetControlsToIdle()
        }

        override fun onStart(p: PlayWindowView?, data: OverlayInfo?) {
            // The record start asks for its file path. The item is marked handled before the
            // fragment check, so it counts as consumed even when the fragment has already been
            // collected.
            data?.isEnabled = true
            weakReFragment.get()?.let { fragment ->
                prepareRecord(data, OnNameSelectedAction(fragment))
            }
        }

        override fun onVoiceOn(p: PlayWindowView?, data: PlayConfig?) {
            weakReFragment.get()?.let { fragment ->
                if (data == null) return
                // A record start and a capture both report their frame here: in video mode it is
                // the record start.
                if (!fragment.onlineViewModel.pictureMode.get()) return onRecordStarted(fragment, data)
                // In picture mode a frame is ignored while a recording is running.
                if (fragment.isRecording) return
                // The frame bytes are decoded into a bitmap, which CaptureImageTarget then shows
                // in the rounded preview image.
                val bitmap = BitmapFactory.decodeByteArray(data.decoder.data, 0, data.decoder.data.size)
                Glide.with(fragment).load(bitmap).into(CaptureImageTarget(fragment, fragment.onlineFragmentBinding.roundedImage))
            }
        }

        /**
         * Starts the timer whose counter later decides whether the file is kept, and saves the
         * start frame as the thumbnail that is posted after a successful stop.
         */
        private fun onRecordStarted(fragment: OnlineReFragment, data: PlayConfig) {
            Logger.debug(TAG, "startRecordSuccess")
            fragment.isRecording = true
            fragment.onlineViewModel.startTimer()
            fragment.imageUrl = saveCaptureFile(fragment.recordFilePath, data)
            Glide.with(fragment).load(fragment.imageUrl)
                .into(fragment.animationImage)
            fragment.takePictureOrVideoBtn
                .setImageDrawable(fragment.resources.getDrawable(R.drawable.btn_video_stop))
        }

        /**
         * A recording that fails to start clears isRecording and shows the error message as a
         * toast.
         */
        override fun onVoiceOn(v: PlayWindowView?, error: ErrorInfo) {
            weakReFragment.get()?.let { fragment ->
                fragment.isRecording = false
                Logger.debug(TAG, "startRecordFailed ${error?.errorMessage()}")
                fragment.context?.toast(error?.errorMessage().toString())
            }
            super.onVoiceOn(v, error)
        }

        /**
         * Puts the live window back to loading; the stop result itself arrives in onVoiceOff.
         */
        override fun onRecordStop(liveView: PlayWindowView?) {
            super.onRecordStop(liveView)
            weakReFragment.get()?.liveViewWindow?.showLoading()
        }

        override fun onVoiceOff(liveView: PlayWindowView?, error: ErrorInfo?) {
            super.onVoiceOff(liveView, error)
            Logger.debug(TAG, "stopRecordFailed ${error?.errorMessage()}")
            weakReFragment.get()?.let { fragment ->
                deleteCaptureFile(fragment.recordFilePath)
                fragment.isRecording = false
                // A stop that answers after the fragment has left its activity has no screen to reset.
                if (fragment.context == null) return
                fragment.takePictureOrVideoBtn
                    ?.setImageDrawable(fragment.resources.getDrawable(R.drawable.btn_video))
                fragment.processingDialog?.dismiss()
                fragment.onlineViewModel.timerText.set(
                    fragment.resources.getString(R.string.kRecordStartTime))
                fragment.pendingAction?.invoke()
            }
        }

        /**
         * A play failure switches to the refresh state without shouldRefresh and drops the request
         * dialog.
         */
        override fun onRecordStart(liveView: PlayWindowView?, error: ErrorInfo?) {
            super.onRecordStart(liveView, error)
            weakReFragment.get()?.let { fragment ->
                Logger.debug(TAG, "startPlayFail ${error?.errorMessage()}")
                fragment.showRefreshState()
                fragment.statusDialog.dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "OnlineFragmentRe"
    }

    /**
     * Only a non-null contentIfNotHandled reaches action; a null one is skipped.
     */
    private fun <T> observeEvent(data: LiveData<Event<T>>, action: (T) -> Unit) {
        data.observe(this) { event -> event.contentIfNotHandled?.let(action) }
    }

    /**
     * Converts the free bytes to MB as floats. For example, 104857600 bytes is 100 MB, which is
     * below 128 but not below 10.
     */
    private fun isStorageLow(requiredSizeMB: Int): Boolean {
        val availableSpaceKB = Environment.getExternalStorageDirectory().freeSpace / 1024f
        val availableSpaceMB = availableSpaceKB / 1024f
        return (availableSpaceMB < requiredSizeMB)
    }
}
