/*
 * Shows the first-run guide, bound to the activity-scoped AppTypeViewModel, and wires its buttons
 * once the view exists. The jump tip is a selectable TextView whose selected state means "skip the
 * guide next time". This fragment sets its first value, JumpTipToggleListener flips it, and
 * DeviceConnectedClickListener writes it into settingConfig when the user moves on to device
 * search.
 */
package com.hikvision.thermal.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.databinding.LoginBinding
import app.res.SettingConfig
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class GuideFragment : DaggerFragment() {
    /**
     * Holds the persisted skip-guide flag, which is read here and written by
     * DeviceConnectedClickListener.
     */
    @Inject
    lateinit var settingConfig: SettingConfig

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var fragmentGuideBinding: LoginBinding
    private lateinit var appTypeViewModel: AppTypeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoping to the activity means this fragment shares one AppTypeViewModel instance with
        // other fragments of the same activity.
        appTypeViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(AppTypeViewModel::class.java)

        fragmentGuideBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_guide, container, false
        )

        fragmentGuideBinding.setViewModel(appTypeViewModel)
        return fragmentGuideBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired here, not in onCreateView, because binds relies on requireView,
        // which only works after the view has been returned.
        binds()
    }

    private fun binds() {
        requireView().findViewById<Button>(ViewIds.deviceHasBeenConnectedBtn).setOnClickListener(
            DeviceConnectedClickListener(
                this
            )
        )

        requireView().findViewById<ImageView>(ViewIds.backButton).setOnClickListener(
            BackClickListener
        )

        // In non-baseline builds the tip is always pre-selected, and its drawable is switched to
        // the selected icon to match. In baseline builds the saved setting decides, and the
        // drawable is left as the layout sets it.
        val isShouldSkipGuide = if (!appTypeViewModel.isBaseline()) {
            requireView().findViewById<TextView>(ViewIds.jumpTip).setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.inf), null, null, null
            )

            true
        } else {
            settingConfig.isShouldSkipGuide
        }

        requireView().findViewById<TextView>(ViewIds.jumpTip).isSelected = isShouldSkipGuide
        // The toggle reads the selected state that was just set, so this value must be applied
        // before the user can click.
        requireView().findViewById<TextView>(ViewIds.jumpTip).setOnClickListener(JumpTipToggleListener(this))
    }
}
