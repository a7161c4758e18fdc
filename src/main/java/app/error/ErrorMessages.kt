/*
 * Turns numeric error codes into localized strings and gives an EditText hint its own text size.
 * Each lookup logs the code and maps known codes to fixed string resources with a when. It formats
 * any other code into a generic message that includes the number. The Context and Fragment
 * receivers have separate tables. Top-level wrappers renamed with JvmName let Java callers pass
 * the Context or Fragment as an ordinary argument.
 */
package app.error

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.log.Logger
import app.res.StringIds

/** Shows [hintText] as the hint of [editText] in its own text size, given in dp. */
fun setHintTextSize(editText: EditText, hintText: String, textSize: Int) {
    val string = SpannableString(hintText)
    // The span runs from 0 to the full length, so every character of the hint takes the size. With
    // SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge does not take it.
    string.setSpan(AbsoluteSizeSpan(textSize, true), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    editText.hint = SpannedString(string)
}

/**
 * Any code not listed, such as 3000, reaches the else branch, which passes the number as a format
 * argument so it appears in the generic message.
 */
fun Context.getSadpErrorString(errorCode: Int): String {
    Logger.log("getSadpErrorString", "errorCode: $errorCode")
    return when (errorCode) {
        2005 -> getString(StringIds.ParameterError)
        2011 -> getString(StringIds.RecevingDataFromServerIsTimeout)
        2015 -> getString(StringIds.FailedToSendMessageToDevice)
        2021 -> getString(StringIds.TheDeviceIsActivated)
        else -> getString(StringIds.yyrj_businesscommon_kSadpError, errorCode)
    }
}

/**
 * This table includes 23 but not 1102. Here 1102 therefore falls through to the generic message
 * with the number.
 */
fun Context.getNetSdkErrorString(errorCode: Int): String {
    Logger.log("getNetSdkErrorString", "errorCode: $errorCode")
    return when (errorCode) {
        1 ->
            getString(StringIds.TheUsernameOrPasswordIsIncorrect)
        2 ->
            getString(StringIds.InsufficientAuthority)
        4 ->
            getString(StringIds.IncorrectChannelNo)
        5 ->
            getString(StringIds.TheTotalNumberOfConnectionsExceededTheMaximum)
        6 ->
            getString(StringIds.VersionMismatch)
        7 ->
            getString(StringIds.DeviceConnectionFailed)
        8 ->
            getString(StringIds.FailedToSendMessageToDevice)
        9 ->
            getString(StringIds.FailedToReceiveDataFromTheDevice)
        10 ->
            getString(StringIds.RecevingDataFromServerIsTimeout)
        11 ->
            getString(StringIds.SendingDataError)
        13 ->
            getString(StringIds.YouDoNotHaveThisPermission)
        17 ->
            getString(StringIds.ParameterError)
        23 ->
            getString(StringIds.DeviceNotSupported)
        29 ->
            getString(StringIds.DeviceOperationFailed)
        47 ->
            getString(StringIds.TheUserDoesntExist)
        153 ->
            getString(StringIds.TheUserIsLocked)
        250 ->
            getString(StringIds.kDeviceNonactivated)
        else -> getString(StringIds.yyrj_businesscommon_kNetDvrError, errorCode)
    }
}

/**
 * The same lookup, through the Fragment's getString, which throws if the fragment is not attached
 * to a context. This table adds 1102 and has no case for 23, so the two overloads return different
 * text for those codes.
 */
@Suppress("ComplexMethod")
fun Fragment.getNetSdkErrorString(errorCode: Int): String {
    Logger.log("getNetSdkErrorString", "errorCode: $errorCode")
    return when (errorCode) {
        1 ->
            getString(StringIds.TheUsernameOrPasswordIsIncorrect)
        2 ->
            getString(StringIds.InsufficientAuthority)
        4 ->
            getString(StringIds.IncorrectChannelNo)
        5 ->
            getString(StringIds.TheTotalNumberOfConnectionsExceededTheMaximum)
        6 ->
            getString(StringIds.VersionMismatch)
        7 ->
            getString(StringIds.DeviceConnectionFailed)
        8 ->
            getString(StringIds.FailedToSendMessageToDevice)
        9 ->
            getString(StringIds.FailedToReceiveDataFromTheDevice)
        10 ->
            getString(StringIds.RecevingDataFromServerIsTimeout)
        11 ->
            getString(StringIds.SendingDataError)
        13 ->
            getString(StringIds.YouDoNotHaveThisPermission)
        17 ->
            getString(StringIds.ParameterError)
        29 ->
            getString(StringIds.DeviceOperationFailed)
        47 ->
            getString(StringIds.TheUserDoesntExist)
        153 ->
            getString(StringIds.TheUserIsLocked)
        250 ->
            getString(StringIds.kDeviceNonactivated)
        1102 ->
            getString(StringIds.EquipmentIsBeingUpgraded)
        else -> getString(StringIds.yyrj_businesscommon_kNetDvrError, errorCode)
    }
}

/**
 * The extension above already compiles to a static getNetSdkErrorString(Context, int), so this
 * wrapper needs its own JVM name to avoid a clashing signature.
 */
@JvmName("getNetSdkErrorStringOf")
fun getNetSdkErrorString(context: Context, errorCode: Int): String = context.getNetSdkErrorString(errorCode)

/**
 * Shares its JVM name with the Context wrapper without clashing, because the parameter types
 * differ.
 */
@JvmName("getNetSdkErrorStringOf")
fun getNetSdkErrorString(fragment: Fragment, errorCode: Int): String = fragment.getNetSdkErrorString(errorCode)

@JvmName("getSadpErrorStringOf")
fun getSadpErrorString(context: Context, errorCode: Int): String = context.getSadpErrorString(errorCode)

/**
 * The receiver becomes the first argument, so Java calls setSizedHintOf(editText, hint, size).
 */
@JvmName("setSizedHintOf")
fun EditText.setSizedHint(hintText: String, textSize: Int) = setHintTextSize(this, hintText, textSize)
