/*
 * Context extensions for error text, plus integer and float conversions among Celsius, Fahrenheit
 * and Kelvin, with JvmName wrappers for calls from Java.
 */
package format.util

import android.content.Context
import app.resources3.StringResources

fun Context.intToString(code: Int): String {
    return code.toString()
}

/**
 * The code argument is ignored, so every code yields the same string.
 */
fun Context.getFailureHint(code: Int): String {
    return this.getString(StringResources.ToDealWithFailure)
}

/**
 * Convert °F to °C.
 */
fun fahrenheitToCelsius(value: Int): Int {
    // Integer division truncates toward zero: 100 gives 340/9 = 37, and 0 gives -160/9 = -17.
    return (value - 32) * 5 / 9
}

fun celsiusToFahrenheit(value: Int): Int {
    return value * 9 / 5 + 32
}

fun floatFahrenheitToCelsius(value: Float): Float {
    return ((value - 32) * 5 / 9)
}

fun floatKelvinToCelsius(value: Float): Float {
    // Uses an offset of 273, so 300 K gives 27.
    return (value - 273)
}

fun celsiusToKelvin(value: Int): Int {
    return value + 273
}

fun kelvinToCelsius(value: Int): Int {
    return value - 273
}

@JvmName("intToStringOf")
fun intToString(context: Context, code: Int): String = context.intToString(code)

@JvmName("getFailureHintOf")
fun getFailureHint(context: Context, code: Int): String = context.getFailureHint(code)
