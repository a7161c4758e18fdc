package com.hikvision.thermal.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.res.SettingConfig
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.login.AppTypeViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Splash screen that picks its images from the app type and navigates onward after a fixed delay.
 */
class SplashFragment : DaggerFragment() {

    @Inject
    lateinit var settingConfig: SettingConfig

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var viewModel: AppTypeViewModel
        private set

    private val splashHandler = Handler(Looper.getMainLooper())

    companion object {
        /**
         * Delay in milliseconds, so navigation runs 1.5 s after onResume() posts the task.
         */
        private const val SPLASH_DELAY_DURATION = 1500L
    }

    override fun onResume() {
        super.onResume()
        val handler = splashHandler
        val task = SplashNavigationTask(this)
        // Posted on the main looper because SplashNavigationTask drives navigation, which must
        // happen on the UI thread.
        handler.postDelayed(task, SPLASH_DELAY_DURATION)
    }

    override fun onPause() {
        // Drop the pending task; onResume posts a fresh one when the screen returns.
        splashHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Baseline builds show both startup images; other builds hide appStartUp and show the
        // login drawable as the background instead.
        if (viewModel.isBaseline()) {
            Glide.with(requireContext()).load(R.drawable.startup_homepage_bg)
                .apply(RequestOptions.centerCropTransform()).into(requireView().findViewById<ImageView>(ViewIds.background))
            Glide.with(requireContext()).load(R.drawable.startup_homepage).apply(RequestOptions.centerCropTransform())
                .into(requireView().findViewById<ImageView>(ViewIds.appStartUp))
        } else {
            requireView().findViewById<ImageView>(ViewIds.appStartUp).visibility = View.GONE
            Glide.with(this).load(R.drawable.login).apply(RequestOptions.centerCropTransform())
                .into(requireView().findViewById<ImageView>(ViewIds.background))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so this fragment and others in the same activity share one
        // AppTypeViewModel; it must be set here before onActivityCreated() and the delayed task read it.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(AppTypeViewModel::class.java)
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

}
