/*
 * Device-level helpers for fragments and contexts. They check and request four runtime
 * permissions, detect screen notches through several vendor-specific reflection or feature probes,
 * and read system properties. They also return the status bar height, hide the soft keyboard and
 * show a fixed-size error toast. Every notch probe returns false or 0 instead of throwing when the
 * vendor API is absent, so the probes can be called on any device.
 */
package com.hikvision.thermal.presentation.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.log.Logger
import hik.pm.widget.sweettoast.BaseToast
import hik.pm.widget.sweettoast.feedback.ErrorToast
import java.lang.reflect.Method

/**
 * True only when network state, both storage permissions and audio recording are all granted; one
 * missing permission makes it false.
 */
public fun Fragment.hasAllPermissions(): Boolean {
    val hasNetworkStatePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_NETWORK_STATE)
    val hasWriteStoragePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val hasReadStoragePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
    val hasRecordAudioPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
    return hasNetworkStatePermission == PackageManager.PERMISSION_GRANTED &&
            hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED &&
            hasReadStoragePermission == PackageManager.PERMISSION_GRANTED &&
            hasRecordAudioPermission == PackageManager.PERMISSION_GRANTED
}

/**
 * Requests the whole set of four whenever any one is missing, so already granted permissions are
 * asked for again; the result is delivered to the fragment's permission callback with requestCode.
 */
public fun Fragment.requestPermissions(requestCode: Int) {
    val hasNetworkStatePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_NETWORK_STATE)
    val hasWriteStoragePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val hasReadStoragePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
    val hasRecordAudioPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
    if (hasNetworkStatePermission != PackageManager.PERMISSION_GRANTED ||
        hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED ||
        hasReadStoragePermission != PackageManager.PERMISSION_GRANTED ||
        hasRecordAudioPermission != PackageManager.PERMISSION_GRANTED) {
        // This resolves to Fragment's own requestPermissions(Array<String>, Int), not this
        // extension, because the argument list differs.
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            ),
            requestCode
        )
    }
}

/**
 * Loads android.util.FtFeature by name and calls its first declared method named isFeatureSupport
 * with the flag 0x20. A missing class, a failed call or a non-Boolean result is caught, so the
 * result stays false.
 */
@SuppressLint("PrivateApi")
fun Context.hasFtFeatureNotch(): Boolean {
    var ret = false
    try {
        val classLoader = this.classLoader
        val clz = classLoader.loadClass("android.util.FtFeature")
        val method = clz.declaredMethods
        if (method != null) {
            for (m in method) {
                if (m != null && m.name == "isFeatureSupport") {
                    val para = 0x00000020
                    // The method is static, so the receiver argument is ignored.
                    ret = m.invoke(clz, para) as Boolean
                    break
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ret
}

/**
 * 隐藏软键盘
 */
fun Fragment.hideKeyboard(editText: EditText) {
    // getSystemService returns null when the fragment has no activity, so nothing is hidden in
    // that case.
    if (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
        val inputManger = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManger.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}

/**
 * 弹出提示
 */
fun Fragment.showToastText(title: String) {
    // The error toast is 200 by 150 in size and shows the given text.
    val mToast: BaseToast = ErrorToast(requireContext())
    mToast.setSize(200, 150)
    mToast.setTitle(title)
    //时长 2秒
    mToast.setDuration(2000L)
    mToast.show()
}

fun Fragment.showToastResource(titleRes: Int) {
    val mToast: BaseToast = ErrorToast(requireContext())
    mToast.setSize(200, 150)
    mToast.setTitleResource(titleRes)
    //时长 2秒
    mToast.setDuration(2000L)
    mToast.show()
}

/**
 * Looks up the framework dimen named status_bar_height. getIdentifier returns 0 when no such
 * resource exists, and then the height stays 0.
 */
fun Context.getStatusBarHeight(): Int {
    var statusBarHeight = 0
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
    }
    return statusBarHeight
}

/**
 * Reads ro.miui.notch with the default "0". The result is true only when the value is non-empty
 * and parses to 1, so the default, or a failed read that falls back to it, gives false.
 */
fun hasMiuiNotch(): Boolean {
    val ret = getSystemProperty("ro.miui.notch", "0")

    return ret.isNotEmpty() && ret.toInt() == 1;
}

/**
 * True only when the package manager reports this vendor system feature.
 */
fun Context.hasOppoNotch(): Boolean {
    return packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
}

/**
 * Calls the static hasNotchInScreen of the vendor class through reflection. Exceptions are logged
 * by kind, other Throwables are swallowed silently, and every failure leaves the result false.
 */
fun Context.hasHuaweiNotch(): Boolean {
    var ret = false
    try {
        val cl = classLoader
        val HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
        ret = get.invoke(HwNotchSizeUtil) as Boolean
    } catch (e: ClassNotFoundException) {
        Logger.e("Notch", "hasNotchAtHuawei ClassNotFoundException")
    } catch (e: NoSuchMethodException) {
        Logger.e("Notch", "hasNotchAtHuawei NoSuchMethodException")
    } catch (e: Exception) {
        Logger.e("Notch", "hasNotchAtHuawei Exception")
    } catch (e: Throwable) {
    }

    return ret;
}

/**
 * Returns the IntArray from the vendor's static getNotchSize. Any failure returns the default [0,
 * 0].
 */
fun Context.getHuaweiNotchSize(): IntArray {
    var ret = intArrayOf(0, 0)
    try {
        val cl = classLoader;
        val HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
        val get = HwNotchSizeUtil.getMethod("getNotchSize");
        ret = get.invoke(HwNotchSizeUtil) as IntArray ;
    } catch (e: ClassNotFoundException) {
        Logger.e("Notch", "getNotchSizeAtHuawei ClassNotFoundException");
    } catch (e: NoSuchMethodException) {
        Logger.e("Notch", "getNotchSizeAtHuawei NoSuchMethodException")
    } catch (e: Exception) {
        Logger.e("Notch", "getNotchSizeAtHuawei Exception");
    }
    catch (e: Throwable) {
    }

    return ret;
}

/**
 * Same lookup-by-name pattern as the status bar height; a device without a notch_height dimen gets
 * 0.
 */
fun Context.getNotchHeight():Int{
    val resourceId: Int = resources.getIdentifier("notch_height", "dimen", "android")
    if (resourceId > 0) {
        return getResources().getDimensionPixelSize(resourceId);
    }
    return 0;
}

/**
 * Calls the hidden static SystemProperties.get(String, String) through reflection with a null
 * receiver. Any Throwable, including a missing class or method, makes it return defaultvalue.
 */
fun getSystemProperty(prop: String, defaultvalue: String): String {
    var ret = ""
    try {
        val SystemProperties = Class.forName("android.os.SystemProperties")
        val method: Method = SystemProperties.getDeclaredMethod(
            "get",
            String::class.java,
            String::class.java
        )
        ret = method.invoke(null, prop, defaultvalue) as String
    } catch (e: Throwable) {
        ret = defaultvalue
        e.printStackTrace()
    }
    return ret
}
