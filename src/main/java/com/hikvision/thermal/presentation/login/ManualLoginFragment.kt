/*
 * Lets the user log in by typing an IP and a password. The confirm button stays disabled until
 * both pass validation. On onActivityCreated it gets the activity-scoped CameraViewModel, builds
 * the logging-in dialog and wires the listeners. Confirm shows the dialog and calls attemptLogin,
 * which pushes a LoginInfoModel into the view model. The outcome comes back through
 * loginInfoLiveData to LoginResultHandler. The two text fields share one InputWatcher, which
 * recomputes the button state on each edit.
 */
package com.hikvision.thermal.presentation.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import widget.util.hideKeyboardFromFragment
import com.hikvision.thermal.presentation.helper.isIpAddress
import com.hikvision.thermal.presentation.helper.isValidPasswordLength
import com.hikvision.thermal.presentation.searchandlogin.CameraViewModel
import app.res.SettingConfig
import app.error.observeResult
import app.ui.ids.StatusDialog
import dagger.android.support.DaggerFragment
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import javax.inject.Inject

class ManualLoginFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model and the dialog are internal so that ConfirmClickListener and
     * LoginResultHandler can use them. Both are uninitialised until onActivityCreated runs.
     */
    internal lateinit var loginViewModel: CameraViewModel
    internal lateinit var loginDialog: StatusDialog

    @Inject
    lateinit var settingConfig: SettingConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.manual_login_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The activity scope means the login result is shared with other fragments that use
        // CameraViewModel in the same activity.
        loginViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
            .get(CameraViewModel::class.java)

        loginDialog =
            StatusDialog(requireContext(), R.style.RoundCornerDialog).apply {
                // The dialog cannot be dismissed by an outside touch, so it stays up until code
                // dismisses it.
                setOutsideTouchDismissible(false)
                setTipText(R.string.LoggingInDevice)
            }

        // binds needs the inflated view and the objects built above, so it must run last.
        binds()
    }

    override fun onPause() {
        super.onPause()

        // The view can already be gone at pause time. The lookup guards against that before the
        // keyboard is hidden.
        if (view?.findViewById<EditText>(ViewIds.ipAddress) != null) {
            hideKeyboardFromFragment(requireView().findViewById<EditText>(ViewIds.ipAddress))
        }
    }

    private fun binds() {
        requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener(
            ManualBackClickListener(this)
        )
        requireView().findViewById<ImageView>(ViewIds.eyeSightBtn).setOnClickListener(
            PasswordVisibilityListener(this)
        )

        // The saved IP is filled in before the watchers are attached. Because of that, prefilling
        // does not call refreshConfirmButton, and the button keeps its layout state until the
        // first edit.
        requireView().findViewById<EditText>(ViewIds.ipAddress).setText(settingConfig.manualLoginIp)
        requireView().findViewById<Button>(ViewIds.confirmBtn).setOnClickListener(
            ConfirmClickListener(this)
        )

        // LoginResultHandler receives each login result that the view model posts for attempts
        // started by attemptLogin.
        observeResult(loginViewModel.loginInfoLiveData, LoginResultHandler(this))
        requireView().findViewById<EditText>(ViewIds.ipAddress).addTextChangedListener(textWatcher)
        requireView().findViewById<EditText>(ViewIds.passwordET).addTextChangedListener(textWatcher)
    }

    internal fun attemptLogin() {
        val ip = requireView().findViewById<EditText>(ViewIds.ipAddress).text.toString()
        val password = requireView().findViewById<EditText>(ViewIds.passwordET).text.toString()

        // Only the IP and the password come from the user. The port is fixed at 8000 and the user
        // name at "admin".
        val loginInfo = LoginInfoModel(ip, 8000, "admin", password)
        loginViewModel.setLoginInfo(loginInfo)
    }

    /**
     * A single watcher instance serves both fields, so an edit in either one re-validates both.
     */
    private val textWatcher = InputWatcher()

    inner class InputWatcher : TextWatcher {
        override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {
            // Skip when the fragment's view is already gone.
            if (view?.findViewById<EditText>(ViewIds.ipAddress) == null) return
            refreshConfirmButton()
        }

        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
    }

    /**
     * The IP is checked first and the function returns early, so an invalid IP such as "abc"
     * disables the button without reading the password. A valid IP enables it only when
     * isValidPasswordLength accepts the password. Each branch sets both the background and
     * isEnabled so that they never disagree.
     */
    private fun refreshConfirmButton() {
        val ip = requireView().findViewById<EditText>(ViewIds.ipAddress).text.toString()
        if (!ip.isIpAddress()) {
            requireView().findViewById<Button>(ViewIds.confirmBtn).background =
                resources.getDrawable(R.drawable.confirm_bg_unselected)
            requireView().findViewById<Button>(ViewIds.confirmBtn).isEnabled = false
            return
        }
        val password = requireView().findViewById<EditText>(ViewIds.passwordET).text.toString()
        if (!password.isValidPasswordLength()) {
            requireView().findViewById<Button>(ViewIds.confirmBtn).background =
                resources.getDrawable(R.drawable.confirm_bg_unselected)
            requireView().findViewById<Button>(ViewIds.confirmBtn).isEnabled = false
        } else {
            requireView().findViewById<Button>(ViewIds.confirmBtn).background =
                resources.getDrawable(R.drawable.confirm_bg_selected)
            requireView().findViewById<Button>(ViewIds.confirmBtn).isEnabled = true
        }
    }
}
