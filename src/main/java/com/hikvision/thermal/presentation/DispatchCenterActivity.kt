/*
 * Hosts the navigation graph of the main screen and coordinates start-up work, key routing and
 * screen orientation around it. onCreate applies the app theme and runs initialisation on
 * non-baseline builds. It also checks for a language change and asks DeviceUpdateInfoViewModel for
 * update info in the current locale, which onStart routes to a DispatchResultObserver. An
 * OrientationEventListener, enabled between onResume and onPause, switches between portrait and
 * reverse portrait, and applyNotchPadding sets the container's bottom padding to a notch height
 * before Android 9. Key presses go to DocumentHelpFragment while it is on screen.
 */
package com.hikvision.thermal.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import androidx.navigation.Navigation

import com.guardExpert.commercialvision.R
import com.hikvision.thermal.BuildConfig
import com.hikvision.thermal.ViewIds
import widget.util.getHuaweiNotchSize
import widget.util.getNotchHeight
import widget.util.getStatusBarHeight
import widget.util.hasFtNotch
import widget.util.hasHuaweiNotch
import widget.util.hasMiuiNotch
import widget.util.hasOppoNotch
import com.hikvision.thermal.presentation.setting.DocumentHelpFragment
import com.hikvision.thermal.presentation.util.LocaleRestartHelper

import app.res.AppState
import app.res.DataResource

import app.log.Logger

import core.lib.support.init.Initializer

import hik.common.yyrj.businesscommon.deviceupdate.DeviceUpdateInfoViewModel
import hik.common.yyrj.businesscommon.deviceupdate.data.PackageInfo
import hik.service.yyrj.thermalalbum.presentation.albumhorizon.AlbumHorizontalFragment

import dagger.android.support.DaggerAppCompatActivity

class DispatchCenterActivity : DaggerAppCompatActivity() {

    companion object {
        private const val TAG = "DispatchCenterActivity"
    }

    /**
     * Created once in onResume and reused; it is enabled and disabled with the resume/pause cycle,
     * so sensor callbacks stop while the activity is not in the foreground.
     */
    private var orientationListener: OrientationListener? = null

    internal val updateViewModel = DeviceUpdateInfoViewModel()

    /**
     * Lazy, so the observer is built on first use in onStart, once the activity exists.
     */
    private val dispatchResultObserver by lazy {
        DispatchResultObserver<DataResource<List<PackageInfo>>>(this)
    }

    /**
     * Returns the fragment currently shown inside the nav host, not the host itself; the !! throws
     * if no fragment with ViewIds.dispatchCenterNaviHost is attached.
     */
    private fun findNavHostFragment(): Fragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.dispatchCenterNaviHost)
        return navHostFragment!!.childFragmentManager.findFragmentById(R.id.dispatchCenterNaviHost)
    }

    private fun setPortrait() {
        // onOrientationChanged calls this for every sensor reading in the portrait arc. Without
        // the early return, the orientation would be requested and the padding reapplied each
        // time.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Portrait clears the bottom padding by passing false.
        applyNotchPadding(false)
    }

    private fun setReversePortrait() {
        // Reverse portrait (device upside down): the notch then sits at the bottom, so bottom
        // padding is applied.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        applyNotchPadding(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.dispatchCenterNaviHost).navigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onBackPressed() {

        super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // 启动界面主题切换
        setTheme(R.style.AppTheme)

        Logger.debug(TAG, "activity create")

        // The theme is switched before this inflation, so the layout is built with AppTheme rather
        // than whatever theme the activity started with.
        setContentView(R.layout.activity_dispatch_center)


        // Baseline builds mark the app as first launched and skip Initializer.init; other builds
        // set the flag false and run the initialiser.
        AppState.isFirstLaunch = BuildConfig.isBaseline
        if (!BuildConfig.isBaseline) {
            Initializer.init(this)
        }

        // The result is only logged, and the update request below runs whether or not a restart
        // was triggered.
        val isRestarted = LocaleRestartHelper.restartIfLanguageChanged(
            this,
            DispatchCenterActivity::class.java
        )
        Logger.debug(TAG, "language changed $isRestarted")

        // 获取需要更新的设备类型列表
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the configuration holds a locale list whose first entry is the
            // primary locale; older versions only have the single deprecated locale field.
            updateViewModel.getUpdateInfos(
                resources.configuration.locales[0]
            )
        } else {
            updateViewModel.getUpdateInfos(
                resources.configuration.locale
            )
        }
    }

    override fun onDestroy() {

        super.onDestroy()

    }

    /**
     * While DocumentHelpFragment is shown, every key is passed to it and reported as handled, so
     * the activity's default key handling is skipped; for other fragments the default behaviour
     * applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (findNavHostFragment() is DocumentHelpFragment) {
            val currentFragment = findNavHostFragment() as DocumentHelpFragment
            currentFragment.onKeyEvent(keyCode, event)
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        // The listener is built lazily on first resume, and enable runs on every resume to pair
        // with disable in onPause.
        if (orientationListener == null) {
            orientationListener = OrientationListener(this)
        }
        orientationListener?.enable()
    }

    /**
     * Registering here ties the observer to this activity's lifecycle, and LiveData accepts the
     * repeated observe with the same observer and owner on later starts without adding a second
     * registration. If updateInfoList is null, nothing is observed.
     */
    override fun onStart() {
        super.onStart()
        // 监听设备升级信息列表
        updateViewModel.updateInfoList?.observe(this, dispatchResultObserver)
    }

    /**
     * Reapplies the notch padding on each focus change, based on the orientation this activity
     * last requested.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // 判断是否打开了自动旋转开关，未打开则不做刘海适配
        val isOpenOrientation: Int =
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        Logger.debug(TAG, "orientation mode " + isOpenOrientation)
        // With auto-rotate off, the bottom padding is cleared even when focus is lost, and the
        // orientation is not consulted.
        if (isOpenOrientation == 0) {
            applyNotchPadding(false)
            return
        }

        if (hasFocus) {
            // Any requested orientation other than portrait or sensor portrait gets the bottom
            // padding, for example the reverse portrait set by setReversePortrait.
            if ((requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                ||
                (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            ) {
                applyNotchPadding(false)
            } else {
                applyNotchPadding(true)
            }

        }
    }

    /**
     * Callers pass true for reverse portrait: true sets the bottom padding to the detected notch
     * height and false sets it to 0. The device checks are tried in order and the first match
     * wins; if none matches, the padding is left as it is.
     */
    private fun applyNotchPadding(isLandscape: Boolean) {

        // 安卓9及以上不做刘海适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return
        }

        if (hasHuaweiNotch()) {
            val notchSize = getHuaweiNotchSize()
            // An empty size array leaves the padding unchanged; otherwise element 1 is used as the
            // height.
            if (notchSize.isNotEmpty()) {
                val notchHeight = notchSize[1]
                applyContainerPadding(isLandscape, notchHeight)
            }
            Logger.debug(TAG, "huawei notch $notchSize")
        } else if (hasOppoNotch()) {
            // This branch and the next use the status bar height as the notch height.
            val notchHeight = getStatusBarHeight()
            applyContainerPadding(isLandscape, notchHeight)
        } else if (hasFtNotch()) {
            val notchHeight = getStatusBarHeight()
            applyContainerPadding(isLandscape, notchHeight)
        } else if (hasMiuiNotch()) {
            val notchHeight = getNotchHeight()
            applyContainerPadding(isLandscape, notchHeight)
        }
    }

    /**
     * Only the bottom padding changes; left, top and right are copied from the container's current
     * values.
     */
    private fun applyContainerPadding(isLandscape: Boolean, paddingBottom: Int) {
        if (isLandscape) {
            val container = findViewById<FrameLayout>(ViewIds.container)
            container.setPadding(
                container.paddingLeft,
                container.paddingTop,
                container.paddingRight,
                paddingBottom
            )
        } else {
            val container = findViewById<FrameLayout>(ViewIds.container)
            container.setPadding(
                container.paddingLeft,
                container.paddingTop,
                container.paddingRight,
                0
            )
        }
    }

    /**
     * An inner class, so it can read the activity's resources, content resolver and current
     * fragment and call setPortrait and setReversePortrait.
     */
    inner class OrientationListener(context: Context) : OrientationEventListener(context) {

        /**
         * orientation is in degrees 0..359, or ORIENTATION_UNKNOWN (-1) when the device lies flat.
         * -1 matches none of the ranges below, so nothing changes.
         */
        override fun onOrientationChanged(orientation: Int) {

            // No orientation switching takes place while AlbumHorizontalFragment is on screen.
            val fragment = findNavHostFragment()
            if (fragment is AlbumHorizontalFragment) {
                return
            }

            // 判断是否打开了自动旋转开关
            val isOpenOrientation: Int =
                Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
            Logger.debug(TAG, "orientation mode " + isOpenOrientation)
            if (isOpenOrientation == 0) {
                return
            }
            Logger.debug(TAG, "onOrientationChanged orention:" + orientation)
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            Logger.debug(TAG, "onOrientationChanged width:" + width + ";height:" + height)
            Logger.debug(TAG, "onOrientationChanged model: " + Build.MODEL)
            // For this one model the ranges are shifted by 90 degrees compared with the other
            // branch: 45..135 gives portrait and 225..315 reverse portrait, so 90 gives portrait.
            // Other angles leave the orientation alone.
            if (Build.MODEL == "SGP771") { // 适配 SGP771 平板的横竖屏状态切换
                if ((orientation >= 45) && (orientation <= 135)) {
                    setPortrait()
                } else if ((orientation >= 225) && (orientation <= 315)) {
                    setReversePortrait()
                }

            } else {//其他产品兼容

                // Readings within 45 degrees of upright give portrait and 136..224 gives reverse
                // portrait, so 180 gives reverse portrait. Readings in 45..135 and 225..315 keep
                // the current orientation, so this branch never switches to landscape.
                if (((orientation in 0..44)) || (orientation > 315)) {
                    setPortrait()
                } else if ((orientation in 136..224)) {
                    Logger.debug(TAG, "反向竖屏")
                    setReversePortrait()
                }

            }
        }

    }


}
