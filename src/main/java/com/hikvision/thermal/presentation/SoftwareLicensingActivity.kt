/*
 * Shows a license text read from an asset file and, while resumed, locks the screen to portrait or
 * reverse portrait following the device's physical angle. OrientationListener reads the sensor
 * angle and, when auto-rotate is on, calls lockPortrait or lockReversePortrait; both set
 * requestedOrientation and call setNotchPadding. Below Android P, setNotchPadding finds a vendor
 * notch, and adjustContainer gives the container a bottom padding of that size in reverse portrait
 * and zero otherwise. onWindowFocusChanged reapplies the padding for the current requested
 * orientation.
 */
package com.hikvision.thermal.presentation

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import androidx.appcompat.app.AppCompatActivity
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.AppFlags
import widget.util.getHuaweiNotchSize
import widget.util.getNotchHeight
import widget.util.getStatusBarHeight
import widget.util.hasFtNotch
import widget.util.hasHuaweiNotch
import widget.util.hasMiuiNotch
import widget.util.hasOppoNotch
import app.log.Logger
import common.support.ui.activity.ActivityHelper
import java.io.IOException
import java.io.InputStream
import kotlinx.android.synthetic.main.activity_software_licensing.*

class SoftwareLicensingActivity : AppCompatActivity() {

    // Created in the first onResume and reused afterward; it is enabled in onResume and disabled
    // in onPause, so sensor events arrive only while the activity is in the foreground.
    private var orientationListener: OrientationListener? = null

    // The early return stops repeated sensor events at the same angle from re-requesting the
    // orientation and resetting the padding each time.
    private fun lockPortrait() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setNotchPadding(false)
    }

    private fun lockReversePortrait() {
        // The padding flag is true so the bottom notch gap is added.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) return
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        setNotchPadding(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_software_licensing)

        backButton.setOnClickListener(CloseLicenseClickListener(this))

        if (!AppFlags.debugEnabled) {
            ActivityHelper.setup(this)
        }
        // The asset name comes from a string resource; a missing or unreadable file leaves the
        // text view empty.
        val fileName = getString(R.string.software_permission_name)
        val text = fileName.fromAssets()
        softwarePermission.text = text
    }

    override fun onPause() {
        super.onPause()
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        if (orientationListener == null) {
            orientationListener = OrientationListener(this)
        }
        orientationListener?.enable()
    }

    // 未开启自动旋转或处于竖屏时去掉底部内边距
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // A missing setting reads as 0, the same as auto-rotate off, so the padding is cleared.
        val rotation = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        Logger.d("BaseActivity", "orientation mode $rotation")
        if (rotation == 0) {
            setNotchPadding(false)
            return
        }
        // With auto-rotate on, losing focus changes nothing. On gaining focus, either portrait
        // mode clears the padding, and any other requested orientation, such as reverse portrait,
        // adds it.
        if (hasFocus) {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setNotchPadding(false)
            } else {
                setNotchPadding(true)
            }
        }
    }

    // Reads the whole asset named by the receiver string; use closes the reader even if reading
    // throws, and an IOException is printed and yields an empty string.
    private fun String.fromAssets() : String {
        val inputStream: InputStream
        var text = ""
        try {
            inputStream = resources.assets.open(this)
            inputStream.bufferedReader().use { reader ->
                text = reader.readText()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return text
    }

    private fun setNotchPadding(isReversePortrait: Boolean) {
        // From Android P on, this method never changes the padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return
        }

        // Vendor checks run in order and only the first match applies, so a device matching none
        // keeps its padding. For Huawei the second entry of the size is used, and an empty result
        // skips the change but is still logged.
        if (hasHuaweiNotch()) {
            val notchSize = getHuaweiNotchSize()
            if (notchSize.isNotEmpty()) {
                adjustContainer(isReversePortrait, notchSize[1])
            }
            Logger.d("BaseActivity", "huawei notch $notchSize")

        } else if (hasOppoNotch()) {
            adjustContainer(isReversePortrait, getStatusBarHeight())
        } else if (hasFtNotch()) {
            adjustContainer(isReversePortrait, getStatusBarHeight())
        } else if (hasMiuiNotch()) {
            adjustContainer(isReversePortrait, getNotchHeight())
        }
    }

    // Left, top and right padding are kept; only the bottom becomes size or 0.
    private fun adjustContainer(isReversePortrait: Boolean, size: Int) {
        container.apply {
            if (isReversePortrait) {
                setPadding(paddingLeft, paddingTop, paddingRight, size)
            } else {
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
        }
    }

    // Declared inner so it can read the activity's contentResolver and resources and call its lock
    // methods.
    inner class OrientationListener(context:Context): OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            val rotation = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
            Logger.d("BaseActivity", "orientation mode $rotation")
            if (rotation == 0) {
                return
            }
            Logger.d("BaseActivity", "onOrientationChanged orention:$orientation")

            val w = resources.displayMetrics.widthPixels
            val h = resources.displayMetrics.heightPixels
            Logger.d("BaseActivity", "onOrientationChanged width:$w;height:$h")

            Logger.d("BaseActivity", "onOrientationChanged model: ${Build.MODEL}")
            // SGP771 使用不同的角度范围
            if (Build.MODEL == "SGP771") {
                // For that model, 45..135 locks portrait and 225..315 locks reverse portrait, so
                // 90 gives portrait and 270 gives reverse. Any other value, including -1 for an
                // unknown angle, does nothing.
                if (45 > orientation || 135 < orientation) {
                    if (225 <= orientation && 315 >= orientation) {
                        lockReversePortrait()
                    }
                } else {
                    lockPortrait()
                }
            } else {
                // On other models, 0..44 or above 315 locks portrait and 136..224 locks reverse
                // portrait: 10 and 350 give portrait and 180 gives reverse, while 45..135,
                // 225..315 and -1 leave the orientation alone.
                if (orientation in 0..44 || orientation > 315) {
                    //竖屏向上
                    lockPortrait()
                } else if (orientation in 136..224) {
                    //反向竖屏
                    Logger.d("BaseActivity", "反向竖屏")
                    lockReversePortrait()
                }
            }
        }
    }
}
