/*
 * Searches the local network for devices, lists them in a horizontal list that slides in from the
 * right, and sends the chosen device to activation, a password prompt or a direct login, depending
 * on its status. onViewCreated wires the list, the click listeners and the result observers, then
 * starts the first search. Each search event passes through handleSearchResult. That method sets
 * the device status from the saved logged-on devices, edits searchedDevices, refreshes the adapter
 * and title, and on the reveal of the list offers a device for auto-login. startSearchDevice
 * resets the shared state (timer, animations, dialogs, list, auto-login flag) before each search,
 * and network changes restart it.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.ui.fragment.BaseFragment
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ThermalApp
import com.hikvision.thermal.databinding.SearchDevicesBinding
import com.hikvision.thermal.presentation.login.AppTypeViewModel
import com.hikvision.thermal.presentation.searchandlogin.LoginViewModel as ActiveViewModel
import com.hikvision.thermal.presentation.login.adapter.DeviceListAdapter as DevicesAdapter
import com.hikvision.thermal.presentation.util.createDeviceNotFoundDialog
import com.hikvision.thermal.presentation.widget.PasswordInputDialog
import com.hikvision.thermal.presentation.widget.RippleState
import app.resources3.Marker
import app.res.SettingConfig
import app.security.ConnectivityReceiver
import app.security.NetworkMonitorOwner
import app.security.NetworkType
import app.error.observeResult
import app.res.AppState
import app.ui.ids.CommonDialog
import app.ui.ids.StatusDialog
import app.log.Logger
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.SADPDevice
import hik.common.yyrj.businesscommon.login.SadpDeviceStatus
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_search.*

class SearchAndLoginFragment : BaseFragment(), Marker, NetworkMonitorOwner {

    // Log tag passed to every Logger call in this class.
    companion object {
        private const val TAG = "SearchAndLoginFragment"
    }

    // Must be injected before onCreate, which builds the three fragment-scoped view models from
    // it.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Supplies the isAutoLogin switch and the loggedOnDevices list used to restore saved passwords
    // and to forget inactive devices.
    @Inject
    lateinit var settingConfig: SettingConfig

    private lateinit var fragmentSearchBinding: SearchDevicesBinding

    // Fragment-scoped; it holds the list, searchState and title field shown by the bound layout.
    internal lateinit var searchViewModel: SearchViewModel
    internal lateinit var loginViewModel: CameraViewModel
    private lateinit var activeViewModel: ActiveViewModel
    // Activity-scoped, so it is shared with other screens of the activity; its isBaseline result
    // picks the adapter mode, the default password and the online deep link.
    internal lateinit var viewModel: AppTypeViewModel

    internal var deviceName = ""
    // A single object that onDeviceSelected overwrites on each selection and that is copied into
    // AppState before navigating away.
    internal var deviceInfoEntry = DeviceInfoEntry()
    internal var currentSerialNo: String? = null

    // 扫描到的设备
    internal val searchedDevices = mutableListOf<DeviceItem>()

    // Either the device the user tapped or the first device found; resetSearch does not clear it,
    // so it survives a new search.
    internal var selectedDevice: DeviceItem? = null
    // Cleared on each search and on view destruction; the timeout check in scheduleSearchTimeout
    // shows the not-found dialog only while it is false.
    private var searchDone = false
    // 是否已经触发过自动登录
    private var autoLoginTriggered = false

    internal var animatorSet: AnimatorSet? = null
    private var countDownTimer: CountDownTimer? = null
    private var translationAnimator: ObjectAnimator? = null
    private var resultPending = false

    // 密码输入弹窗
    private var passwordDialog: PasswordInputDialog? = null
    // 设备未激活弹窗
    private var commonDialog: CommonDialog? = null
    // 状态弹窗
    internal lateinit var statusDialog: StatusDialog

    // Survives between dialog shows so a retry after a password error can prefill the password
    // last confirmed.
    private var defaultPassword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SearchViewModel::class.java)
        loginViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(CameraViewModel::class.java)
        activeViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(ActiveViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Paired with removeListener in onDestroyView, so each view lifetime registers once and
        // network changes call onNetworkChanged.
        ConnectivityReceiver.addListener(this)
        fragmentSearchBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search, container, false
        )
        // Built here, before setupDeviceList in onViewCreated, because the adapter constructor
        // reads isBaseline.
        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).
                get(AppTypeViewModel::class.java)
        return fragmentSearchBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentSearchBinding.setViewModel(searchViewModel)
        statusDialog = StatusDialog(
            requireContext(),
            R.style.RoundCornerDialog
        )
        statusDialog.setNonCancelable(false)

        // Order matters: resetSearch casts the list adapter to DevicesAdapter, so the list must be
        // set up before startSearchDevice runs.
        setupDeviceList()
        setupClickListeners()
        observeViewModels()

        // The same color state list tints the compound drawables of both tip texts.
        val tintList = ContextCompat.getColorStateList(
            requireContext(), R.color.flavor_about_app_name_color
        )
        TextViewCompat.setCompoundDrawableTintList(
            tip1, tintList
        )
        TextViewCompat.setCompoundDrawableTintList(
            tip2, tintList
        )
        // A search starts automatically each time the view is created.
        startSearchDevice()
    }

    private fun setupDeviceList() {
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        deviceListRV.run {
            layoutManager = linearLayoutManager
            // A tap on a list entry goes through onDeviceSelected, the same path auto-login uses.
            adapter = DevicesAdapter(viewModel.isBaseline()) { device ->
                onDeviceSelected(device)
            }
            // 设备列表初始在屏幕右侧
            translationX = this@SearchAndLoginFragment.resources.displayMetrics.widthPixels.toFloat()
        }
    }

    // The toolbar back button and system back both just pop the navigation stack; the callback is
    // tied to this fragment's lifecycle and enabled from the start.
    private fun setupClickListeners() {
        backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )

        // All three retry views restart the search, which first cancels the running timer,
        // animations and dialogs.
        deviceNotFoundTip.setOnClickListener {
            startSearchDevice()
        }

        searchTip.setOnClickListener {
            startSearchDevice()
        }

        researchBtn.setOnClickListener {
            startSearchDevice()
        }
    }

    private fun observeViewModels() {
        // 登录结果观察
        observeResult(loginViewModel.loginInfoLiveData, LoginResultObserver(this))

        // 摄像头参数获取结果观察
        observeResult(loginViewModel.cameraParamsLiveData, CameraParamObserver(this))

        // 激活结果观察
        observeResult(activeViewModel.activeLiveData, ActiveResultObserver(this))
    }

    // The dialog is created once and reused. Its text is rebuilt on each show as the bracketed
    // type alias followed by the message. Confirm stores the device and opens activation, cancel
    // only dismisses, and back or an outside touch cannot close it.
    private fun showActivateDialog(selectedDevice: DeviceItem) {
        if (commonDialog == null) {
            commonDialog = CommonDialog(requireContext(), R.style.RoundCornerDialog)
        }
        commonDialog?.run {
            setTitleRes(R.string.DeviceNotActivatedWAMTOCKM)
            setContent(
                "[${selectedDevice.sadpDevice.deviceTypeAlias}]${getString(R.string.TheDeviceIsNotActivatedTheFirstLoginMustActivateTheDevice)}"
            )
            setConfirmTextRes(R.string.Activate)
            setCancelListener { dismiss() }
            setConfirmListener {
                this@SearchAndLoginFragment.selectedDevice = selectedDevice
                navigateToActiveDevice()
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    // Does nothing once auto-login has fired, until the next search clears the flag. The first
    // device found becomes the selection if none exists. Auto-login runs only when the setting is
    // on and the serial matches the selection. Example: A arrives first and is selected, B then
    // arrives with a different serial, so nothing happens for B.
    private fun onDeviceFound(item: DeviceItem) {
        if (autoLoginTriggered) {
            return
        }
        if (selectedDevice == null) {
            selectedDevice = item
        }
        // 自动登录
        if (settingConfig.isAutoLogin && selectedDevice?.sadpDevice?.serialNo == item.sadpDevice.serialNo) {
            onDeviceSelected(item)
            autoLoginTriggered = true
        }
    }

    // Copies the device into deviceInfoEntry, then branches on the status that updateDeviceStatus
    // set during the search. The not-null assertions on deviceType here and on deviceTypeAlias
    // below throw if the search record lacks them.
    internal fun onDeviceSelected(item: DeviceItem) {
        Logger.info(TAG, "deviceType: ${item.sadpDevice.deviceType}")
        selectedDevice = item
        deviceInfoEntry.run {
            deviceType = item.sadpDevice.deviceType!!
            // The string templates turn a null alias or serial into the text null rather than
            // failing.
            deviceTypeDescription = "${item.sadpDevice.deviceTypeAlias}"
            this@SearchAndLoginFragment.deviceName = item.deviceName
            serialNo = "${item.sadpDevice.serialNo}"
            ipAddress = item.sadpDevice.iPV4Address
        }

        // A LoggedOn device skips the dialog and uses the password that restoreSavedPassword
        // copied from the saved entry.
        when (item.sadpDevice.sadpDeviceStatus) {
            SadpDeviceStatus.NotActive -> {
                showActivateDialog(item)
            }
            SadpDeviceStatus.ActiveButNotLogOn -> {
                showLoginDialog(item.sadpDevice.iPV4Address, item.sadpDevice.deviceTypeAlias!!)
            }
            SadpDeviceStatus.LoggedOn -> {
                loginDevice(item.sadpDevice.iPV4Address, item.sadpDevice.password)
            }
        }
    }

    // The port and user name are fixed; the outcome arrives through the loginInfoLiveData observer
    // registered in observeViewModels.
    private fun loginDevice(ip: String, password: String) {
        Logger.debug(TAG, "SearchAndLoginFragment login ip:$ip")
        statusDialog.setTipText(R.string.LoggingInDevice)
        loginViewModel.setLoginInfo(LoginInfoModel(ip, 8000, "admin", password))
    }

    // The dialog is reused across calls. Without a passwordError the stored password is cleared,
    // so the field starts from the default: a fixed value on baseline builds, otherwise the
    // trimmed serial. With an error, the password from the last confirm is kept. Example: the user
    // confirms a password, the login fails and an error is passed in, so the dialog reopens
    // holding that same password.
    internal fun showLoginDialog(ip: String, deviceTypeAlias: String = "", passwordError: String = "") {
        Logger.debug(TAG, "SearchAndLoginFragment showLoginDialog passwordError:$passwordError")
        if (passwordDialog == null) {
            passwordDialog = PasswordInputDialog(
                requireContext(), R.style.RoundCornerDialog
            )
        }
        passwordDialog?.run {
            setOnShowListener {

            }
            setTip(
                "${getString(R.string.Device)}[$deviceTypeAlias]"
            )
            if (passwordError.isEmpty()) {
                defaultPassword = ""
            }
            if (defaultPassword.isEmpty()) {
                defaultPassword = if (viewModel.isBaseline()) {
                    "abcd1234"
                } else {
                    loginViewModel.trimSerialNo(deviceInfoEntry.serialNo)
                }
            }
            password = defaultPassword
            setCancelListener {
                clearPassword()
                dismiss()
            }
            setForgetListener(ForgotPasswordAction(this, this@SearchAndLoginFragment, ip, deviceTypeAlias, passwordError))
            // Confirm hides rather than dismisses the dialog and records the entered password
            // before logging in.
            setConfirmListener {
                val password = getPassword()
                hide()
                defaultPassword = password
                loginDevice(ip, password)
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    // Builds a new dialog on each call; its single action restarts the search, and it cannot be
    // cancelled by back or outside touch.
    internal fun showDeviceNotFoundDialog() {
        createDeviceNotFoundDialog {
            startSearchDevice()
        }.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    // Clears the auto-login flag and all search state, then asks the view model to search. When
    // the result is a success and not an error, its value is cast to LiveData of search events and
    // observed for this fragment's lifecycle. When it is not a success but is an error, the
    // delayed not-found check is scheduled.
    private fun startSearchDevice() {
        autoLoginTriggered = false
        resetSearch()
        Logger.info(TAG, "startSearchDevice")
        val result = searchViewModel.startSearch(viewModel.isBaseline())
        Logger.info(TAG, result.toString())
        if (result.isSuccess) {
            (if (!result.isError) result.value as androidx.lifecycle.LiveData<app.res.Event<Pair<SADPDevice, Int>>> else null)?.observe(this, SearchResultObserver(this))
        } else if (result.isError) {
            scheduleSearchTimeout()
        }
    }

    // The old timer is cancelled before startCountDown creates a new one, so only one countdown
    // runs.
    private fun resetSearch() {
        // 1. 取消计时器
        countDownTimer?.cancel()
        // 2. 停止当前动画
        cancelAnimations()
        // 3. 关闭弹窗
        dismissDialogs()
        // 4. 重置UI状态
        resetRipple()
        // 5. 重新开始倒计时
        startCountDown()
        // searchedDevices is cleared in place and the same instance is given to the view model;
        // the adapter gets a fresh empty list and the list moves back off-screen.
        searchDone = false
        searchedDevices.clear()
        searchViewModel.deviceList = searchedDevices
        deviceListRV.run {
            (adapter as DevicesAdapter).devices = mutableListOf()
            translationX = this@SearchAndLoginFragment.resources.displayMetrics.widthPixels.toFloat()
        }
    }

    // Listeners are removed first so that no callback of an old animation, such as the one that
    // hands on a search result, runs for a discarded search; end() jumps to final values before
    // cancel().
    private fun cancelAnimations() {
        animatorSet?.run {
            removeAllListeners()
            end()
            cancel()
        }
        translationAnimator?.run {
            removeAllListeners()
            end()
            cancel()
        }
    }

    // Only the password and activation dialogs are closed here; the status dialog and the
    // not-found dialog are left alone.
    private fun dismissDialogs() {
        passwordDialog?.run {
            if (isShowing) dismiss()
        }
        commonDialog?.run {
            if (isShowing) dismiss()
        }
    }

    // Undoes any translation or scaling a previous result animation left on the ripple and the
    // tip.
    private fun resetRipple() {
        searchViewModel.searchState = RippleState.Searching
        searchRipple.run {
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
        }
        searchTip.run {
            translationY = 0F
        }
    }

    // Event codes: 1 adds the device unless one with the same MAC and serial is listed, 2 updates
    // the listed entries with its MAC, 3 removes every entry with its MAC, and 4 updates or adds.
    // Any other code only sets the status. The status is set first so new DeviceItems carry it.
    // Updates copy address and activation fields only, so a listed item keeps the status it was
    // added with.
    internal fun handleSearchResult(result: Pair<SADPDevice, Int>) {
        Logger.debug(TAG, "SearchAndLoginFragment first:${result.first} ,second:${result.second}")
        // 设置设备的状态
        updateDeviceStatus(result.first)
        when (result.second) {
            1 -> {
                if (!containsDevice(result.first, searchedDevices)) {
                    searchedDevices.add(DeviceItem(settingConfig, result.first))
                }
            }
            2 -> {
                updateDeviceInfo(searchedDevices, result.first)
            }
            3 -> {
                val iterator = searchedDevices.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().sadpDevice.macAddress == result.first.macAddress) {
                        iterator.remove()
                    }
                }
            }
            4 -> {
                if (containsDevice(result.first, searchedDevices)) {
                    updateDeviceInfo(searchedDevices, result.first)
                } else {
                    searchedDevices.add(DeviceItem(settingConfig, result.first))
                }
            }
        }

        // 更新列表
        searchViewModel.deviceList = searchedDevices
        deviceListRV.let {
            (it.adapter as DevicesAdapter).devices = searchedDevices
            it.adapter?.notifyDataSetChanged()
        }

        // 更新标题
        searchViewModel.deviceNameField.set(
            "${getString(R.string.SearchedDevice)}(${searchViewModel.deviceList.size})"
        )

        // The slide-in runs only while the list is still off-screen. Later results skip it and
        // never reach onDeviceFound, so each search tries auto-login once, when the list first
        // appears. It starts from the view's x, which equals the screen width while left is zero.
        if (deviceListRV.translationX > 0) {
            translationAnimator = ObjectAnimator.ofFloat(
                deviceListRV, "translationX",
                deviceListRV.x, 0f
            ).apply {
                duration = 400
                interpolator = DecelerateInterpolator()
                addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: android.animation.Animator?) {

                    }

                    override fun onAnimationEnd(animation: android.animation.Animator?) {

                    }

                    override fun onAnimationCancel(animation: android.animation.Animator?) {

                    }

                    // For a removal (code 3) the first remaining entry is offered; otherwise a new
                    // DeviceItem built from the event device is offered.
                    override fun onAnimationStart(animation: android.animation.Animator?) {
                        when(result.second) {
                            3 -> {
                                if (searchedDevices.isNotEmpty()) {
                                    onDeviceFound(searchedDevices[0])
                                }
                            }
                            else -> {
                                onDeviceFound(DeviceItem(settingConfig, result.first))
                            }
                        }
                    }

                })
            }
            translationAnimator?.start()
        }
    }

    // Collects every saved entry with the serial, then writes a filtered copy back through the
    // property instead of editing the returned list.
    private fun removeDevicesBySerial(serialNo: String) {
        val removeItems = mutableListOf<SADPDevice>()
        settingConfig.loggedOnDevices.forEach { device ->
            if (device.serialNo == serialNo) {
                removeItems.add(device)
            }
        }
        val devices = settingConfig.loggedOnDevices.toMutableList()
        devices.removeAll(removeItems)
        settingConfig.loggedOnDevices = devices
    }

    // An inactive device loses any saved login and becomes NotActive. An active one becomes
    // LoggedOn when a saved entry with its serial exists, otherwise ActiveButNotLogOn. The serial
    // assertion throws for an inactive device with no serial.
    private fun updateDeviceStatus(device: SADPDevice) {
        if (!device.isActivated) {
            // 未激活
            removeDevicesBySerial(device.serialNo!!)
            device.sadpDeviceStatus = SadpDeviceStatus.NotActive
        } else {
            // 已激活
            device.sadpDeviceStatus = (
                if (!restoreSavedPassword(device)) {
                    SadpDeviceStatus.ActiveButNotLogOn
                } else {
                    SadpDeviceStatus.LoggedOn
                }
            )
        }
        Logger.debug(TAG, "SearchAndLoginFragment sadpDeviceStatus:${device.sadpDeviceStatus}")
    }

    // Has a side effect: on a match by serial, the first saved entry's password is copied onto the
    // searched device.
    private fun restoreSavedPassword(device: SADPDevice): Boolean {
        val findDevice: SADPDevice? = settingConfig.loggedOnDevices.find {
            it.serialNo == device.serialNo
        }
        return if (findDevice == null) {
            false
        } else {
            device.password = findDevice.password
            true
        }
    }

    // A device counts as listed only when both MAC and serial match.
    private fun containsDevice(
        device: SADPDevice,
        list: MutableList<DeviceItem>
    ): Boolean {
        for (item in list) {
            if (item.sadpDevice.macAddress == device.macAddress
                && item.sadpDevice.serialNo == device.serialNo) {
                return true
            }
        }
        return false
    }

    // Matches by MAC alone, so every listed entry sharing that MAC is updated.
    private fun updateDeviceInfo(list: MutableList<DeviceItem>, device: SADPDevice) {
        list.forEach {
            if (it.sadpDevice.macAddress == device.macAddress) {
                it.sadpDevice.run {
                    iPV4Address = device.iPV4Address
                    port = device.port
                    iPV4GateWay = device.iPV4GateWay
                    isActivated = device.isActivated
                    dHCPEnable = device.dHCPEnable
                }
            }
        }
    }

    // A 60-second countdown ticking once per second, given this fragment.
    private fun startCountDown() {
        countDownTimer = SearchCountDownTimer(this, 60 * 1000L, 1000L)
        countDownTimer?.start()
    }

    private fun navigateToActiveDevice() {
        // The activation screen reads the selected device (address, serial, type) from AppState.
        AppState.deviceInfoEntry = deviceInfoEntry
        // The destination receives a true flag under this key together with the entry placed in
        // AppState.
        val bundle = Bundle().apply {
            putBoolean("is sadp device", true)
        }
        findNavController().navigate(R.id.actionToActiveDevice, bundle)
    }

    // 跳转到在线页面
    internal fun navigateToOnline() {
        // Both branches pop up to and including searchDeviceFragment, so back from the online
        // screen skips this screen; the deep-link scheme depends on isBaseline.
        AppState.deviceInfoEntry = deviceInfoEntry
        if (viewModel.isBaseline()) {
            Logger.info(TAG, "toOnlineFragment TO_HIKTHERMAL_ONLINE")
            val uri = Uri.parse("hikThermalOnline://onlineReFragment/2131231103")
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.searchDeviceFragment, true).build()
            findNavController().navigate(uri, navOptions)
        } else {
            val uri = Uri.parse("TvisionOnline://onlineFragment/2131231103")
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.searchDeviceFragment, true).build()
            findNavController().navigate(uri, navOptions)
        }
    }

    // The search is stopped only here, not in onDestroyView, so it keeps running while the
    // fragment outlives its view.
    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(TAG, "SearchAndLoginFragment onDestroy")
        searchViewModel.stopSearch()
        if (statusDialog.isShowing) {
            statusDialog.dismiss()
        }
    }

    // Tears down view-bound work, hands the fragment to the reference watcher if one exists and
    // unregisters the network listener added in onCreateView.
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(TAG, "SearchAndLoginFragment onDestroyView")
        stopSearchUi()
        searchDone = false
        ThermalApp.getRefWatcher(requireContext())?.watch(this)
        ConnectivityReceiver.removeListener(this)
    }

    private fun stopSearchUi() {
        // The safe call lets this run when the synthetic view lookup returns null.
        searchRipple?.stop()
        cancelAnimations()
        dismissDialogs()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(TAG, "onResume")
    }

    // After 100 ms on the current thread's looper, if no result has marked the search done, the
    // search is stopped and the not-found dialog is shown.
    private fun scheduleSearchTimeout() {
        Handler().postDelayed({
            if (!searchDone) {
                searchViewModel.stopSearch()
                showDeviceNotFoundDialog()
            }
        }, 100)
    }

    private fun postSearchResult(result: Pair<SADPDevice, Int>? = null) {
        Handler().postDelayed({
            // 停止雷达动画
            searchRipple.let {
                it.stop()
                // 开始动画
                animatorSet = it.expandAndTransform()
                animatorSet?.run {
                    addListener(object : android.animation.Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: android.animation.Animator?) {

                        }

                        override fun onAnimationEnd(animation: android.animation.Animator?) {

                        }

                        override fun onAnimationCancel(animation: android.animation.Animator?) {

                        }

                        override fun onAnimationStart(animation: android.animation.Animator?) {
                            result?.let { searchResult -> handleSearchResult(searchResult) }
                        }
                    })
                    start()
                }
                searchViewModel.searchState = RippleState.Transformed
            }
        }, 500)
    }

    // Any network type change restarts the whole search, clearing the current list.
    override fun onNetworkChanged(networkType: NetworkType) {
        Logger.info(TAG, "SearchAndLoginFragment network onNetConnected")
        startSearchDevice()
    }

    // A lost network is only logged; the running search and the list are left as they are.
    override fun onNetworkLost() {
        Logger.info(TAG, "SearchAndLoginFragment network onNetDisconnected")
    }
}
