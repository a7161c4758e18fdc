package widget.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.log.Logger
import hik.pm.widget.sweettoast.feedback.ErrorToast
import hik.pm.widget.sweettoast.feedback.SuccessToast

//context
fun Context.showToastRes(@StringRes messageRes: Int, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, messageRes, length).also { it.show() }


/**
 * Returns the shown Toast so the caller can cancel it early.
 */
fun Context.showToastText(string: String, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, string, length).also { it.show() }



fun Context.showSweetToastRes(@StringRes messageRes: Int) : Unit{
    SuccessToast(this).apply {
        setContentRes(messageRes)
        // Duration is in milliseconds, so 2000 is two seconds.
        setDuration(2000)
    }.show()
}

fun Fragment.showSweetTitleToast(titleId: String): Unit {
    ErrorToast(requireContext()).apply {
        // Size values are passed unchanged to ErrorToast. Its units are defined by that class.
        setSize(200, 150)
        setTitle(titleId)
        setDuration(2000)
    }.show()
}

/**
 * Does nothing when no view in the dialog has focus, because there is then no window token to hide
 * the keyboard from.
 */
fun Dialog.hideKeyboard() {
    currentFocus?.let { view ->
        (context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

//fragment
fun Fragment.hideKeyboardFromFragment(editText: EditText) {
    // Does nothing when the fragment is detached, since activity is then null.
    val activity = activity
    val imm : InputMethodManager
    if (activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) != null) {
        imm = this.activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}

/**
 * Does nothing if the dialog has no window yet. Focus is requested first because showSoftInput
 * acts only on a view that has focus.
 */
fun showKeyboard(dialog: Dialog, editText: EditText) {
    dialog.window?.let { window ->
        val imm : InputMethodManager
        if (window.context?.getSystemService(Activity.INPUT_METHOD_SERVICE) != null) {
            imm = window.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            imm.showSoftInput(editText, 0)
        }
    }
}

/**
 * Toggles rather than shows, so a second call hides a keyboard that is already open.
 */
fun toggleKeyboard(editText: EditText) {
    var imm : InputMethodManager
    if (editText.context.getSystemService(Activity.INPUT_METHOD_SERVICE) != null) {
        imm = editText.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.requestFocus()
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
    }
}

/**
 * Convert a dp value to px value.
 */
fun View.dpToPx(dp: Int): Int {
    // The result is truncated toward zero. For example, 3 dp at density 2.75 gives 8.25, which
    // becomes 8 px.
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

fun Fragment.fragmentDpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

//----------------华为刘海屏相关---------------------
//检查是否有刘海屏
fun Context.hasHuaweiNotch(): Boolean {
    // Found by reflection. On devices without the class, or when any error occurs, this returns
    // false instead of throwing.
    return  try {
        val mHwNotchSizeUtilClazz =
            classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        val method = mHwNotchSizeUtilClazz.getMethod("hasNotchInScreen")
        val notch = method.invoke(mHwNotchSizeUtilClazz)
         (notch as Boolean)
    } catch (e: ClassNotFoundException) {
        Logger.log("Notch", "hasNotchAtHuawei ClassNotFoundException")
        false
    } catch (e: NoSuchMethodException) {
        Logger.log("Notch", "hasNotchAtHuawei NoSuchMethodException")
        false
    } catch (e: Exception) {
        Logger.log("Notch", "hasNotchAtHuawei Exception")
        false
    } catch (e: Throwable) {
        false
    }
}

//获取刘海尺寸：width、height
//int[0]值为刘海宽度 int[1]值为刘海高度
fun Context.getHuaweiNotchSize(): IntArray {
    // Stays {0, 0} when the reflective lookup fails, so callers cannot tell "no notch" apart from
    // "lookup failed".
    var notchSize = intArrayOf(0, 0)
    try {
        val notchClazz: Class<*> = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        //调用类的getNotchSize方法
        val notchMethod = notchClazz.getMethod("getNotchSize")
        notchSize = notchMethod.invoke(notchClazz) as IntArray
    } catch (e: ClassNotFoundException) {
        Logger.log("Notch", "getNotchSizeAtHuawei ClassNotFoundException")
    } catch (e: NoSuchMethodException) {
        Logger.log("Notch", "getNotchSizeAtHuawei NoSuchMethodException")
    } catch (e: Exception) {
        Logger.log("Notch", "getNotchSizeAtHuawei Exception")
    } catch (e: Throwable) {
    }
    return notchSize
}
//----------------小米刘海屏相关---------------------
fun hasMiuiNotch(): Boolean {
    val ret: Int
    val notch = getSystemProperty("ro.miui.notch", "0")
    // Only "1" counts as a notch. A non-numeric value would make toInt throw.
    ret = if (notch.length > 0) notch.toInt() else 0
    return ret == 1
}
/**
 * 获取小米刘海高度
 */
fun Context.getNotchHeight(): Int {
    // Returns 0 when the system defines no such dimension.
    val resourceId = resources.getIdentifier("notch_height", "dimen", "android")
    var height = 0
    if (resourceId > 0) {
        height = resources.getDimensionPixelSize(resourceId)
    }
    return height
}
//获取系统属性
fun getSystemProperty(prop: String, defaultvalue: String): String {
    // Falls back to defaultvalue when SystemProperties cannot be reached through reflection.
    var value: String = defaultvalue
    try {
        val clz = Class.forName("android.os.SystemProperties")
        val method = clz.getDeclaredMethod("get", String::class.java, String::class.java)
        // A null receiver works because get is a static method.
        value = method.invoke(null, *arrayOf<Any>(prop, defaultvalue)) as String
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return value
}


//----------------OPPO刘海屏相关---------------------
/**
 * OPPO是否有刘海
 *
 * @return true if has notch otherwise false
 */
fun Context.hasOppoNotch(): Boolean {
    return packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
}

//通过 android.util.FtFeature 的 isFeatureSupport(0x20) 检查是否有刘海
@SuppressLint("PrivateApi")
fun Context.hasFtNotch(): Boolean {
    // Calls the first method named isFeatureSupport with flag 0x20. Returns false if there is no
    // such method or the call fails.
    val clazz: Class<*>
    try {
        clazz = classLoader.loadClass("android.util.FtFeature")
        val methods = clazz.declaredMethods
        if (methods != null) {
            for (method in methods) {
                if (method == null) continue
                if (method.name == "isFeatureSupport") {
                    val ret = method.invoke(clazz, 0x00000020)
                    return ret as Boolean
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}



fun Context.getStatusBarHeight(): Int {
    var statusBarHeight = 0
    val resourceId =
        resources.getIdentifier("status_bar_height", "dimen", "android")
    // Falls back to 0 when the resource is missing, so callers may get no inset at all.
    if (resourceId > 0) {
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
    }
    return statusBarHeight
}

// Call forms used across the tree: the receiver passed as the first argument.
@JvmName("toastOf")
fun Context.toast(message: String) = showToastText(message)
@JvmName("toastOf")
fun Context.toast(@StringRes messageRes: Int) = showToastRes(messageRes)
@JvmName("showToastTextOf")
fun showToastText(context: Context, string: String) = context.showToastText(string)
@JvmName("showToastTextOf")
fun showToastText(fragment: Fragment, string: String) = fragment.requireContext().showToastText(string)
@JvmName("showSweetToastResOf")
fun showSweetToastRes(context: Context, @StringRes messageRes: Int) = context.showSweetToastRes(messageRes)
@JvmName("showSweetTitleToastOf")
fun showSweetTitleToast(fragment: Fragment, titleId: String) = fragment.showSweetTitleToast(titleId)
@JvmName("hideKeyboardOf")
fun hideKeyboard(dialog: Dialog) = dialog.hideKeyboard()
@JvmName("hideKeyboardFromFragmentOf")
fun hideKeyboardFromFragment(fragment: Fragment, editText: EditText) = fragment.hideKeyboardFromFragment(editText)
@JvmName("showKeyboardOf")
fun Dialog.showKeyboard(editText: EditText) = showKeyboard(this, editText)
@JvmName("toggleKeyboardOf")
fun EditText.toggleKeyboard() = toggleKeyboard(this)
@JvmName("dpToPxOf")
fun dpToPx(view: View, dp: Int): Int = view.dpToPx(dp)
@JvmName("fragmentDpToPxOf")
fun fragmentDpToPx(fragment: Fragment, dp: Int): Int = fragment.fragmentDpToPx(dp)
@JvmName("hasHuaweiNotchOf")
fun hasHuaweiNotch(context: Context): Boolean = context.hasHuaweiNotch()
@JvmName("hasFtNotchOf")
fun hasFtNotch(context: Context): Boolean = context.hasFtNotch()
@JvmName("getNotchHeightOf")
fun getNotchHeight(context: Context): Int = context.getNotchHeight()
@JvmName("getStatusBarHeightOf")
fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()
