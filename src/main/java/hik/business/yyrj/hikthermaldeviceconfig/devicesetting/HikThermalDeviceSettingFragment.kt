/*
 * Runs the device settings page. onViewCreated gets three view models from one factory, loads the
 * device into them, builds every dialog, and only then subscribes the observers that open those
 * dialogs. Each onResume asks the camera for its firmware codes. From there, the observers and
 * dialog callbacks, all built around this fragment, move the lookup, download, upgrade, rename and
 * logout along. The helper classes reach the public lateinit view models and dialogs, so none of
 * them may run before onViewCreated has finished.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.error.observeResult
import app.res.AppState
import app.ui.ids.CommonDialog
import app.ui.ids.StatusDialog
import com.guardExpert.commercialvision.R
import hik.business.yyrj.hikthermaldeviceconfig.IdResources
import hik.business.yyrj.hikthermaldeviceconfig.LayoutIds
import hik.business.yyrj.hikthermaldeviceconfig.ThermalDeviceConfigStrings
import hik.business.yyrj.hikthermaldeviceconfig.ViewModelFactory
import hik.business.yyrj.hikthermaldeviceconfig.databinding.DeviceSettingBinding
import hik.common.toast.uicommon.widget.DownloadDialog
import hik.common.toast.uicommon.widget.PowerfulEditText
import hik.common.toast.uicommon.widget.SingleTextDialog
import hik.common.toast.uicommon.widget.UpgradeDialog
import hik.common.yyrj.businesscommon.deviceupdate.DeviceUpdateInfoViewModel
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import widget.util.hideKeyboardFromFragment

/**
 * Device settings of the first live view: device information, rename, logout and the firmware
 * update (catalogue lookup, package download, upgrade). Reads the device from its arguments when
 * newInstance made it, else (deep link) from AppState.deviceInfoEntry.
 */
class HikThermalDeviceSettingFragment : Fragment() {

    internal val TAG = "HikThermalDeviceSettingFragment"

    /**
     * Inflated in onCreateView and read in onViewCreated, so it is only valid while the view
     * exists.
     */
    private lateinit var binding: DeviceSettingBinding
    /**
     * These three are public and lateinit so the helper observers and actions built with this
     * fragment can reach them. They are set in onViewCreated and throw if read earlier.
     */
    lateinit var deviceSettingViewModel: DeviceSettingViewModel
    lateinit var firmwareUpdateViewModel: FirmwareUpdateViewModel
    lateinit var updateInfoViewModel: DeviceUpdateInfoViewModel

    /**
     * Every dialog below is built once in initDialogs with the fragment's context. Observers and
     * click actions only show or dismiss these instances.
     */
    lateinit var statusDialog: StatusDialog
    lateinit var deviceUpgradeDialog: UpgradeDialog
    lateinit var deviceUpgradeFinishDialog: SingleTextDialog
    lateinit var firmwareDownloadDialog: DownloadDialog
    lateinit var downloadCompleteDialog: CommonDialog
    lateinit var downloadCompleteNeedLoginDialog: CommonDialog
    lateinit var downloadTipDialog: CommonDialog
    lateinit var switchNetworkDialog: CommonDialog
    lateinit var clearCacheDialog: CommonDialog
    lateinit var logoutDialog: CommonDialog

    /** Listens to the firmware package download. */
    val networkCallback = FirmwareDownloadListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.yyrj_hikthermal_fragment_device_setting, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        // Scoped to this fragment, so the view models outlive configuration changes but are not
        // shared with the activity.
        deviceSettingViewModel = ViewModelProviders.of(this, factory).get(DeviceSettingViewModel::class.java)
        firmwareUpdateViewModel = ViewModelProviders.of(this, factory).get(FirmwareUpdateViewModel::class.java)
        updateInfoViewModel = ViewModelProviders.of(this, factory).get(DeviceUpdateInfoViewModel::class.java)
        // Must follow the gets above, since loadDeviceInfo writes into deviceSettingViewModel and
        // firmwareUpdateViewModel.
        loadDeviceInfo()
        binding.setPresenter(deviceSettingViewModel)
        binding.setViewModel(firmwareUpdateViewModel)
        // Binding to the view's lifecycle lets the layout observe LiveData without outliving the
        // view.
        binding.lifecycleOwner = viewLifecycleOwner
        // Dialogs are built before bindViewModels because its observers show them. A LiveData that
        // already holds a value delivers it as soon as it is observed.
        initDialogs()
        bindViewModels()

        view.findViewById<ImageButton>(IdResources.backButton).setOnClickListener(NavigateBackClickListener(this))
        val deviceNameET = view.findViewById<PowerfulEditText>(IdResources.deviceNameET)
        deviceNameET.setOnEditorActionListener(DeviceNameEditorActionListener(this))
        deviceNameET.setOnClickListener(FocusDeviceNameClickListener(this))
        // Touches anywhere on the root view go to DeviceNameTouchListener, not only touches on the
        // name field.
        view.setOnTouchListener(DeviceNameTouchListener(this))
    }

    /**
     * Login data and device name prefer the arguments. The build version always comes from the
     * AppState entry, which is read even when arguments exist.
     */
    private fun loadDeviceInfo() {
        val entry = AppState.deviceInfoEntry
        // A missing login_info argument, as on the deep link path, is rebuilt field by field from
        // the entry.
        val loginInfoModel = arguments?.getParcelable<LoginInfoModel>("login_info")
            ?: LoginInfoModel(entry.ipAddress, entry.port, entry.userName, entry.psw, entry.hanlder, entry.channelNo, entry.serialNo)
        with(deviceSettingViewModel) {
            this.loginInfoModel = loginInfoModel
            serialNo = loginInfoModel.serialNo
            channelIndex = loginInfoModel.hanlder
            deviceIndex = loginInfoModel.channelNo
            // Example: arguments with a null device_name fall back to the entry's name, just as
            // having no arguments does.
            deviceName.set(arguments?.getString("device_name") ?: entry.deviceName)
            password = arguments?.getString("deviceTypeDescription") ?: entry.deviceTypeDescription
            port.set(entry.buildVersion)
        }
        // Both view models hold the same LoginInfoModel object, so later changes to its fields are
        // seen by both.
        firmwareUpdateViewModel.loginInfoModel = loginInfoModel
    }

    /**
     * Each builder call returns the dialog, so the end of every chain is what the field stores.
     * All dialogs share the RoundCornerDialog theme.
     */
    private fun initDialogs() {
        val theme = R.style.RoundCornerDialog
        statusDialog = StatusDialog(requireContext(), theme).setTipText(ThermalDeviceConfigStrings.InTheProcessing)
        deviceUpgradeDialog = UpgradeDialog(requireContext(), theme)
            .setTitleRes(ThermalDeviceConfigStrings.EquipmentIsBeingUpgraded)
            .setListener(DismissAndResetProgressAction(this))
        deviceUpgradeFinishDialog = SingleTextDialog(requireContext(), theme)
            .setTitleRes(ThermalDeviceConfigStrings.EquipmentUpgrades)
            .setContentRes(ThermalDeviceConfigStrings.TheDeviceWillRestartToCompleteTheUpgradeDuringWhichTheAppWillNotBeAbleToConnectToTheDevicePleaseWaitPatiently)
            .setListener(DismissAndRebootAction(this))
        firmwareDownloadDialog = DownloadDialog(requireContext(), theme)
            .setTitleRes(ThermalDeviceConfigStrings.DownloadUpgradePackage)
            .setPauseListener(DownloadPauseToggle(this))
            .setCancelListener(DismissAndStopProgressAction(this))
        downloadCompleteDialog = CommonDialog(requireContext(), theme)
            .setTitleRes(ThermalDeviceConfigStrings.downloadcomplete)
            .setContentRes(ThermalDeviceConfigStrings.downloadcompletetip)
            .setCancelListener(DismissDialogAction)
            .setConfirmListener(CheckFirmwareAction(this))
        downloadCompleteNeedLoginDialog = CommonDialog(requireContext(), theme)
            .setTitleRes(ThermalDeviceConfigStrings.downloadcomplete)
            .setContentRes(ThermalDeviceConfigStrings.UpgradePackageDownloadIsCompletePleaseLogInTheDeviceAgainForDeviceUpgrade)
            .setCancelListener(DismissDialogAction)
            .setConfirmListener(LoginDialogHandler(this))
        downloadTipDialog = CommonDialog(requireContext(), theme)
            .setTitleRes(ThermalDeviceConfigStrings.NewVersion)
            .setContentRes(ThermalDeviceConfigStrings.FindANewVersionOfTheDeviceNeedToSpendAFewMinutesToDownloadTheUpgradePackageConfirmTheDownload)
            .setCancelListener(DismissDialogAction)
            .setConfirmListener(StartDownloadAction(this))
        // Unlike the other dialogs, its cancel uses DismissOnlyAction, and its confirm goes to
        // OpenWifiSettingsAction.
        switchNetworkDialog = CommonDialog(requireContext(), theme)
            .setTitleRes(ThermalDeviceConfigStrings.SwitchingNetwork)
            .setContentRes(ThermalDeviceConfigStrings.TheCurrentNetworkIsNotAvailablePleaseDownloadTheUpgradePackageAfterSwitchingTheNetwork)
            .setCancelListener(DismissOnlyAction)
            .setConfirmListener(OpenWifiSettingsAction(this))
        clearCacheDialog = CommonDialog(requireContext(), theme)
            .setTitleRes(ThermalDeviceConfigStrings.ClearTheCache)
            .setContentRes(ThermalDeviceConfigStrings.WillClearTheDeviceUpgradePackage)
            .setCancelListener(DismissDialogAction)
            .setConfirmListener(DismissAndCallbackAction(ClearFirmwareCacheAction(this)))
        logoutDialog = CommonDialog(requireContext(), theme)
            .setTitleRes(ThermalDeviceConfigStrings.Logout)
            .setContentRes(ThermalDeviceConfigStrings.yyrj_hikthermaldeviceconfig_kLogoutTip)
            .setCancelListener(DismissDialogAction)
            .setConfirmListener(DismissAndCallbackAction { deviceSettingViewModel.logout() })
    }

    private fun bindViewModels() {
        // Built here rather than in initDialogs because only the clear-cache observer shows it;
        // that observer holds its only reference.
        val cacheClearedDialog = StatusDialog(requireContext(), R.style.RoundCornerDialog)
            .setTipText(ThermalDeviceConfigStrings.CacheClearedSuccessfully)
        // firmwareCodeList answers the request sent from onResume, and the observers below carry
        // the update flow forward from there.
        observeResult(firmwareUpdateViewModel.firmwareCodeList, FirmwareCodeObserver(this))
        observeResult(updateInfoViewModel.getCurrentDeviceUpdateInfo, PackageInfoObserver(this))
        observeResult(firmwareUpdateViewModel.updateModelResult, UpdateStateObserver(this))
        observeResult(firmwareUpdateViewModel.downloadEvent, ClearCacheResultObserver(this, cacheClearedDialog))
        observeResult(firmwareUpdateViewModel.normalUpdateEvent, ShowDownloadTipDialogAction(this))
        // Only the emission matters here: any local update payload just shows
        // downloadCompleteDialog.
        observeResult(firmwareUpdateViewModel.localUpdateEvent) { downloadCompleteDialog.show() }
        observeResult(firmwareUpdateViewModel.forceUpdateEvent, ShowSwitchNetworkDialogAction(this))
        observeResult(firmwareUpdateViewModel.fileTooLargeEvent, DismissAndShowAction(this))
        observeResult(deviceSettingViewModel.loginState, ShowDialogAction(this))
        observeResult(deviceSettingViewModel.loginLiveData, LoginResultHandler(this))
        observeResult(deviceSettingViewModel.logoutLiveData, LogoutResultObserver(this))
        observeResult(deviceSettingViewModel.upgradeEvent, CheckFirmwareAction2(this))
    }

    /**
     * Runs on every return to the page, so the firmware check repeats after each resume, not just
     * once.
     */
    override fun onResume() {
        super.onResume()
        checkFirmwareUpgradeOnResume()
    }

    /** Asks the camera for its firmware code; the observers go on to the package lookup. */
    fun checkFirmwareUpgradeOnResume() {
        // loginInfoModel is set by loadDeviceInfo in onViewCreated, which runs before the first
        // onResume.
        firmwareUpdateViewModel.requestFirmwareCodes(deviceSettingViewModel.loginInfoModel.hanlder)
    }

    /** Saves the typed name, drops focus and keyboard, and shares the name with other screens. */
    fun saveDeviceNameOnDone() {
        deviceSettingViewModel.saveDeviceInfo()
        val deviceNameET = requireView().findViewById<PowerfulEditText>(IdResources.deviceNameET)
        deviceNameET.clearFocus()
        hideKeyboardFromFragment(this, deviceNameET)
        // Copying the name into AppState lets loadDeviceInfo pick up the new name next time on the
        // deep link path.
        AppState.deviceInfoEntry.deviceName = deviceSettingViewModel.deviceName.get().toString()
    }

    /** Back to the device list, popping up to the main fragment the deep link named. */
    fun navigateToMain() {
        // Without arguments, navOptions is null and nothing is popped. With arguments that lack
        // mainFragmentId, the pop-up target is 0.
        val navOptions = arguments?.getInt("mainFragmentId", 0)?.let {
            NavOptions.Builder().setPopUpTo(it, true).build()
        }
        // Navigation goes through a deep link URI rather than a destination id.
        NavHostFragment.findNavController(this).navigate(Uri.parse("app://mainFragment"), navOptions)
    }

    companion object {
        /**
         * loadDeviceInfo reads back login_info, device_name and deviceTypeDescription.
         * mainFragmentId is not put, so navigateToMain gets 0 for fragments made here.
         */
        fun newInstance(
            deviceName: String?,
            deviceTypeDescription: String?,
            loginInfoModel: LoginInfoModel?,
            deviceType: ThermalDeviceType?
        ) = HikThermalDeviceSettingFragment().apply {
            arguments = Bundle().apply {
                putString("device_name", deviceName)
                putParcelable("login_info", loginInfoModel)
                putParcelable("device_type", deviceType)
                putString("deviceTypeDescription", deviceTypeDescription)
            }
        }
    }
}
