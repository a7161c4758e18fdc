/*
 * Drives device activation: the user enters and confirms a new password, its strength is shown as
 * they type, and a confirmed match starts activation. Results then pass through three observed
 * streams in turn. Activation success stores the password and requests login. Login success
 * rebuilds the shared device entry in AppState, and for non-baseline apps the camera-parameter
 * step that follows records the device ability. One status dialog is shown on every LOADING and
 * dismissed on errors or when the chain ends, and the flow finishes by deep-link navigation to the
 * online screen.
 */
package com.hikvision.thermal.presentation.login.active

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.log.Logger
import app.res.AppState
import app.res.ResourceStatus
import app.error.getNetSdkErrorString
import app.error.getSadpErrorString
import app.error.observeResult
import app.ui.ids.StatusDialog
import widget.util.hideKeyboardFromFragment
import widget.util.showFragmentToast
import base.ui.fragment.BaseFragment
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.databinding.LoginFormBinding
import com.hikvision.thermal.presentation.login.AppTypeViewModel
import com.hikvision.thermal.presentation.searchandlogin.CameraViewModel
import com.hikvision.thermal.presentation.searchandlogin.LoginViewModel
import hik.common.yyrj.businesscommon.entry.DeviceInfoEntry
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.ThermalDeviceType
import hik.common.toast.uicommon.widget.CountdownToast
import kotlinx.android.synthetic.main.fragment_active.*

class ActiveFragment : BaseFragment() {

    // Must be assigned before onViewCreated runs, since every view model lookup below uses it;
    // reading it earlier throws UninitializedPropertyAccessException.
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var fragmentActiveBinding: LoginFormBinding
    // Backs the form's data binding and holds the entered fields, the visibility flags and the
    // activation trigger.
    private lateinit var activeViewModel: LoginViewModel
    // Supplies the login info, channel info and camera-parameter streams observed after activation
    // succeeds.
    lateinit var loginViewModel: CameraViewModel
    private lateinit var activeDialog: StatusDialog
    private lateinit var appTypeViewModel: AppTypeViewModel
    // Kept apart from AppState because the shared entry is replaced after login; this value is
    // copied into the new entry.
    private var deviceType: ThermalDeviceType? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentActiveBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_active, container, false
        )

        return fragmentActiveBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the baseline flag is shared with the activity's other
        // fragments, while the two view models below live only as long as this fragment.
        appTypeViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(AppTypeViewModel::class.java)

        activeViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)

        loginViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(CameraViewModel::class.java)
        fragmentActiveBinding.setSearchLoginViewModel(activeViewModel)
        // Stays null when the fragment has no arguments bundle.
        activeViewModel.serialActivation = arguments?.getBoolean("is sadp device")

        activeViewModel.ip = AppState.deviceInfoEntry.ipAddress
        activeViewModel.serialNo = AppState.deviceInfoEntry.serialNo
        deviceType = AppState.deviceInfoEntry.deviceType

        // Baseline apps prefill a fixed default; other apps prefill the displayed serial number,
        // and the same value fills both fields.
        val defaultPassword = when {
            appTypeViewModel.isBaseline() -> "abcd1234"
            else -> activeViewModel.displaySerialNo
        }
        activeViewModel.passwordField.set(defaultPassword)
        activeViewModel.serialNoField.set(defaultPassword)

        // Runs once after prefilling so the strength indicator matches the default before the user
        // types.
        updatePasswordState()

        // Touches outside do not dismiss the dialog, so it stays until a later step dismisses it.
        activeDialog = StatusDialog(requireContext(), R.style.RoundCornerDialog).apply {
            setOutsideTouchDismissible(false)
            setTipText(R.string.ActivateDevice)
        }

        // Each edit in either field re-evaluates the strength and whether the confirm state is
        // shown.
        listOf(passwordET, passwordConfirm).forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int) {
                    updatePasswordState()
                }

                override fun afterTextChanged(s: Editable) = Unit
            })
        }

        // The baseline flag is passed on to the view model when activation is triggered.
        observeResult(activeViewModel.activeResult) {
            // The match check always runs so the keyboard is hidden and a mismatch is reported
            if (it and checkPasswordsMatch()) {
                activeViewModel.triggerActivation(appTypeViewModel.isBaseline())
            }
        }

        observeResult(activeViewModel.activeLiveData) {
            Logger.info("ActiveFragment", "deviceAbility status ${it.state}")
            when (it.state) {
                ResourceStatus.SUCCESS -> {
                    // The password that activated the device becomes the stored credential; the !!
                    // throws if the field is null.
                    AppState.deviceInfoEntry.psw = activeViewModel.passwordField.get()!!

                    // Login uses the fixed port 8000 and user admin with the new password, and its
                    // result arrives on loginInfoLiveData.
                    val loginInfo = LoginInfoModel(
                        AppState.deviceInfoEntry.ipAddress,
                        8000,
                        "admin",
                        AppState.deviceInfoEntry.psw
                    )
                    loginViewModel.setLoginInfo(loginInfo)
                }
                ResourceStatus.ERROR -> {
                    activeDialog.dismiss()
                    // A toast appears only when an error object is attached, and its SADP text is
                    // looked up by code.
                    it.error?.run {
                        this@ActiveFragment.showFragmentToast(requireContext().getSadpErrorString(errorCode))
                    }
                }
                ResourceStatus.LOADING -> {
                    activeDialog.show()
                }
            }
        }

        observeResult(loginViewModel.loginInfoLiveData) {
            Logger.info("ActiveFragment", "ActiveFragment userLoginInfo status ${it.state}")
            when (it.state) {
                ResourceStatus.SUCCESS -> {
                    it.data?.let { loginInfoModel ->
                        val currentSerialNo = when {
                            loginViewModel.currentSerialNo.length > 15 ->
                                loginViewModel.currentSerialNo.substring(0, 15)
                            else -> loginViewModel.currentSerialNo
                        }
                        val entry = DeviceInfoEntry(
                            loginInfoModel.ipAddress,
                            loginInfoModel.port,
                            loginInfoModel.userName,
                            loginInfoModel.psw,
                            loginInfoModel.hanlder,
                            loginInfoModel.channelNo,
                            currentSerialNo,
                            serialNo = loginInfoModel.serialNo
                        ).also { entry ->
                            entry.deviceTypeDescription = loginInfoModel.deviceTypeAlias
                            entry.buildVersion = loginInfoModel.buildVersion
                            entry.deviceType = deviceType
                        }
                        // Replaces the shared entry, so later writes, such as the ability stored
                        // at the camera-parameter step, land on this new object.
                        AppState.deviceInfoEntry = entry

                        // Baseline apps finish here; for other apps navigation happens only in the
                        // cameraParamsLiveData observer below.
                        if (appTypeViewModel.isBaseline()) {
                            activeDialog.dismiss()
                            navigateToOnlineFragment()
                        } else {
                            loginViewModel.setChannelInfo(loginInfoModel)
                        }
                    }

                }
                ResourceStatus.ERROR -> {
                    activeDialog.dismiss()

                    it.error?.run {
                        // Error code 1 dismisses the dialog without a toast; any other code shows
                        // the NetSDK message.
                        if (errorCode != 1) {
                            this@ActiveFragment.showFragmentToast(
                                requireContext().getNetSdkErrorString(errorCode))
                        }
                    }
                }
                ResourceStatus.LOADING -> {
                    activeDialog.show()
                }
            }
        }

        observeResult(loginViewModel.cameraParamsLiveData) {
            Logger.info("ActiveFragment", "deviceAbility status ${it.state}")
            when (it.state) {
                ResourceStatus.SUCCESS -> {
                    activeDialog.dismiss()

                    // Navigation follows even when no camera parameters arrive; the ability is
                    // stored only when data is present.
                    it.data?.let { cameraParams ->
                        val ability = loginViewModel.toDeviceAbility(cameraParams)
                        AppState.deviceInfoEntry.deviceInfoAbility = ability
                    }

                    navigateToOnlineFragment()
                }
                ResourceStatus.ERROR -> {
                    activeDialog.dismiss()
                    it.error?.run {
                        this@ActiveFragment.showFragmentToast(requireContext().getNetSdkErrorString(errorCode))
                    }
                }
                ResourceStatus.LOADING -> {
                    activeDialog.show()
                }
            }
        }
    }

    // Hides the keyboard on every call, then compares the two fields as text; a mismatch shows a
    // countdown toast with 500 as its duration argument and returns false.
    private fun checkPasswordsMatch(): Boolean {
        hideKeyboardFromFragment(passwordET)
        return when {
            passwordConfirm.text.toString() != passwordET.text.toString() -> {
                CountdownToast(requireContext()).show(
                    getString(R.string.TwoPasswordInputDifferentReenter), 500
                )
                false
            }
            else -> true
        }
    }

    private fun updatePasswordState() {
        // Below 8 characters both visibility flags are cleared and no rating is done.
        if (passwordET.text.toString().length < 8) {
            activeViewModel.ipVisible.set(false)
            activeViewModel.passwordVisible.set(false)
            return
        }
        // For example, Abcd1234 rates 3, shows the high-level text and sets ipVisible;
        // passwordVisible also needs the confirm field to reach 8 characters.
        val evaluatePasswordLevel = passwordET.text.toString().evaluatePasswordLevel()
        if (evaluatePasswordLevel == 0) {
            activeViewModel.passwordVisible.set(false)
            activeViewModel.ipVisible.set(false)
            return
        }
        activeViewModel.ipVisible.set(true)
        passwordLevelView.setPasswordLevel(evaluatePasswordLevel)
        when (evaluatePasswordLevel) {
            3 -> passwordLevelText.setText(R.string.HighKIDYM62L)
            2 -> passwordLevelText.setText(R.string.Medium)
            1 -> passwordLevelText.setText(R.string.LowUYEN98JK)
        }
        activeViewModel.passwordVisible.set(
            passwordET.text.toString().length >= 8 &&
                    passwordConfirm.text.toString().length >= 8
        )
    }

    // Both branches pop the back stack up to and including searchDeviceFragment before showing the
    // online screen; only the deep link differs by app type.
    private fun navigateToOnlineFragment() {
        if (appTypeViewModel.isBaseline()) {
            Logger.info("ActiveFragment", "toOnlineFragment TO_HIKTHERMAL_ONLINE")

            Uri.parse("hikThermalOnline://onlineReFragment/2131231103").apply {
                findNavController().navigate(this, NavOptions.Builder().apply {
                    setPopUpTo(R.id.searchDeviceFragment, true)
                }.build())
            }
        } else {
            Uri.parse("TvisionOnline://onlineFragment/2131231103").apply {
                findNavController().navigate(this, NavOptions.Builder().apply {
                    setPopUpTo(R.id.searchDeviceFragment, true)
                }.build())
            }
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard while the password view still exists.
        hideKeyboardFromFragment(passwordET)
        super.onDestroyView()
    }

    companion object {

        // Rates a password from 0 (rejected) to 3 (high) by the character classes it uses
        fun String.evaluatePasswordLevel(): Int {
            var hasLowerCase = false
            var hasUpperCase = false
            var hasDigit = false
            var hasSpecialChar = false

            // Each character sets at most one flag because the when stops at its first matching
            // branch; characters in no class, such as a space, add nothing.
            for (c in toCharArray()) {
                when {
                    Character.isLowerCase(c) -> hasLowerCase = true
                    Character.isUpperCase(c) -> hasUpperCase = true
                    Character.isDigit(c) -> hasDigit = true
                    isSpecialChar(c) -> hasSpecialChar = true
                }
            }

            var matchedTypesCount = 0
            if (hasLowerCase) matchedTypesCount += 1
            if (hasUpperCase) matchedTypesCount += 1
            if (hasDigit) matchedTypesCount += 1
            if (hasSpecialChar) matchedTypesCount += 1

            // Two classes that include a digit but no special character rate 1 (abcd1234). Two
            // classes without such a digit pairing, such as upper and lower case or digit and
            // special, rate 2 (Abcdefgh, 1234!!!!). Three or more classes rate 3, and a single
            // class rates 0 (abcdefgh).
            return when {
                matchedTypesCount == 2 && hasDigit && !hasSpecialChar -> 1

                matchedTypesCount == 2 && !(hasUpperCase && hasDigit) && !(hasDigit && hasLowerCase) -> 2

                matchedTypesCount >= 3 -> 3
                    .also { Logger.debug("ActiveFragment", "level: high") }

                else -> 0
                    .also { Logger.warn("ActiveFragment", "level [password=***]") }
            }
        }
    }
}
