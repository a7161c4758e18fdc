/*
 * Shows and edits the settings of the device currently held in AppState.deviceInfoEntry. onCreate
 * fetches the shared factory. onViewCreated then obtains the view model, binds it, copies the
 * device fields into it, and sets up refresh, input and the result observers. The listener classes
 * in this package call back into the fragment's internal viewModel, TAG and saveDeviceName, so
 * those members must stay non-private. The edited name is saved when the keyboard's Done action
 * fires, or when the user touches the screen while the name field has focus.
 */
package hik.business.yyrj.deviceconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.observeResult
import app.error.setSizedHint
import app.log.Logger
import app.res.AppState
import app.ui.ids.CommonDialog
import app.ui.ids.StatusDialog
import hik.business.yyrj.deviceconfig.databinding.DeviceConfigBinding
import hik.common.toast.uicommon.widget.PowerfulEditText
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbility
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import widget.util.hideKeyboardFromFragment

class DeviceSettingFragment : Fragment() {

    /**
     * This is set in onCreate only when an activity is attached. onViewCreated reads it, so it
     * must be initialized by then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: DeviceConfigBinding
    /**
     * Assigned in onViewCreated. loadDeviceInfo and every listener registered afterwards assume it
     * is already set.
     */
    internal lateinit var viewModel: DeviceSettingViewModel
    internal lateinit var statusDialog: StatusDialog

    /**
     * Log tag, also used by EditorActionListener for its log line.
     */
    internal val TAG = "DeviceSettingFragment"

    /**
     * Copies the current AppState device entry into the view model's fields, then asks for the
     * laser state. The LoginInfoModel is built only so that serialNo, hanlder and channelNo can be
     * read from it.
     */
    private fun loadDeviceInfo() {
        val loginInfoModel = AppState.deviceInfoEntry.let {
            LoginInfoModel(
                it.ipAddress,
                it.port,
                it.userName,
                it.psw,
                it.hanlder,
                it.channelNo,
                it.serialNo
            )
        }

        val deviceType =
            AppState.deviceInfoEntry.deviceType
        val deviceName =
            AppState.deviceInfoEntry.deviceName
        val isLaserOpen =
            AppState.deviceInfoEntry.deviceInfoAbility?.isSupportLaser
        // A null ability leaves isLoading at its previous value, and setupRefresh reads that value
        // next.
        if (isLaserOpen != null) {
            viewModel.isLoading.set(isLaserOpen)
        }
        viewModel.deviceType.set(deviceType)
        viewModel.deviceAddress.set(deviceType?.value) // the device type row shows deviceAddress
        viewModel.deviceName.set(deviceName)
        Logger.info(TAG, "$TAG deviceSerialNo:${loginInfoModel.serialNo}")
        viewModel.serialNo = loginInfoModel.serialNo
        viewModel.password = AppState.deviceInfoEntry.deviceTypeDescription
        Logger.info(TAG, "$TAG loginHanler:${loginInfoModel.hanlder}")
        viewModel.userHandle = loginInfoModel.hanlder
        viewModel.subDeviceIndex = loginInfoModel.channelNo
        viewModel.deviceModel.set(
            AppState.deviceInfoEntry.buildVersion
        )
        // RefreshListener makes the same call on each pull-to-refresh.
        viewModel.refreshLaserState()
    }

    private fun initStatusDialog() {
        statusDialog =
            StatusDialog(requireContext(), R.style.yyrj_deviceconfig_RoundCornerDialog).apply {
                setNonCancelable(false)
            }
        statusDialog.setTipText(
            R.string.TheRequest
        )
    }

    // Pull-to-refresh is only offered when the flag set in loadDeviceInfo is on
    private fun setupRefresh() {
        if (viewModel.isLoading.get()) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .setColorSchemeResources(R.color.yyrj_deviceconfig_colorCommonGreen)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .setOnRefreshListener(
                    RefreshListener(this)
                )
        } else {
            // Disabling the layout turns off the pull gesture entirely, so no refresh listener is
            // registered.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled =
                false
        }
    }

    /**
     * Saves the edited name through the view model, then clears focus and hides the keyboard. It
     * also copies the name into AppState so that a later loadDeviceInfo reads the new value.
     * Called from EditorActionListener and TouchListener.
     */
    internal fun saveDeviceName() {
        viewModel.saveDevice()
        requireView().findViewById<PowerfulEditText>(R.id.deviceNameET).clearFocus()
        hideKeyboardFromFragment(this, requireView().findViewById<PowerfulEditText>(R.id.deviceNameET))
        AppState.deviceInfoEntry.deviceName = viewModel.deviceName.get().toString()
    }

    private fun setupInput() {
        requireView().findViewById<PowerfulEditText>(R.id.deviceNameET).setSizedHint(
            getString(
                R.string.PleaseEnterThe
            ),
            11
        )

        // Pressing Done on the keyboard saves the name; clicking the field gives it focus and
        // shows the keyboard.
        requireView().findViewById<PowerfulEditText>(R.id.deviceNameET)
            .setOnEditorActionListener(
                EditorActionListener(this)
            )
        requireView().findViewById<PowerfulEditText>(R.id.deviceNameET)
            .setOnClickListener(
                FocusClickListener(
                    this
                )
            )
    }

    private fun bindViewModel() {
        // Touches on the refresh layout or the container save the name if the field still has
        // focus. TouchListener returns false, so those views still handle the touch themselves.
        listOf<ViewGroup>(
            requireView().findViewById(R.id.swipeRefreshLayout),
            requireView().findViewById(R.id.container)
        ).forEach {
            it.setOnTouchListener(
                TouchListener(this)
            )
        }

        requireView().findViewById<PowerfulEditText>(R.id.deviceNameET).setSizedHint(
            getString(
                R.string.PleaseEnterThe
            ),
            11
        )

        requireView().findViewById<ImageButton>(
            R.id.backButton
        ).setOnClickListener(
            BackClickListener(this)
        )


        // DialogShowObserver shows this dialog whenever laserOpenEvent delivers true. Cancel goes
        // to DismissDialogAction, and confirm goes to DismissAndRefreshAction, which receives this
        // fragment.
        val confirmDialog = CommonDialog(requireContext(), R.style.yyrj_deviceconfig_RoundCornerDialog).apply {
            setTitleRes(
                R.string.ConfirmVRJ8P15E
            )
            setContentRes(R.string.ConfirmToCancelNEW1HWF2)
            setCancelListener(DismissDialogAction)
            setConfirmListener(DismissAndRefreshAction(this@DeviceSettingFragment))
            setCancelable(false)
        }

        observeResult(this, viewModel.laserOpenEvent, DialogShowObserver(confirmDialog))
        observeResult(this, viewModel.logoutResult, LogoutResultHandler(this))

        observeResult(this, viewModel.switchLaserResult, SetLaserResultHandler(this))

        observeResult(this, viewModel.detectLaserResult, GetLaserResultHandler(this))

    }

    override fun onDestroyView() {
        // Runs before super so that requireView can still find the name field.
        hideKeyboardFromFragment(this, requireView().findViewById<PowerfulEditText>(R.id.deviceNameET))
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_device_setting,
            container,
            false
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        activity?.let {
            viewModelFactory = DeviceConfigViewModelFactory.getInstance(it.application)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the view model to this fragment keeps the same instance, and its fields, across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(DeviceSettingViewModel::class.java)

        with(binding) {
            this.setViewModel(this@DeviceSettingFragment.viewModel)
        }

        // Order matters here. The view model must be obtained before loadDeviceInfo runs, and
        // loadDeviceInfo sets isLoading before setupRefresh reads it.
        loadDeviceInfo()
        initStatusDialog()
        setupRefresh()
        bindViewModel()
        setupInput()
    }

    companion object {
        /**
         * The bundle keys match the intent extras that DeviceConfigActivity reads, so both use the
         * same names for the device data.
         */
        fun newInstance(
            deviceName: String,
            deviceDecription: String,
            loginInfoModel: LoginInfoModel,
            deviceAbility: DeviceAbility,
            deviceType: ThermalDeviceType
        ) =
            DeviceSettingFragment().apply {
                arguments = Bundle().apply {
                    putString("device_name", deviceName)
                    putParcelable("login_info", loginInfoModel)
                    putParcelable("device_ability", deviceAbility)
                    putParcelable("device_type", deviceType)
                    putString("deviceTypeDescription", deviceDecription)
                }
            }
    }
}
