/*
 * Date-time string helpers built on SimpleDateFormat with the default locale, plus one-decimal
 * number formatting and a lookup of temperature unit symbols.
 */
package format.util

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 判断日期是否为今天
 */
fun isToday(time: String): Boolean {
    var isToday: Boolean
    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate: String = sdf.format(Date(System.currentTimeMillis()))
        // Both sides are formatted as yyyy-MM-dd, so any time part is dropped; a ParseException
        // makes the function return false.
        val testDate: String = sdf.format(sdf.parse(time)!!)
        isToday = currentDate == testDate
    } catch (e: ParseException) {
        isToday = false
        e.printStackTrace()

    }
    return isToday
}

/**
 * 将时间重定义为format格式
 */
fun reformatDateTime(format: String, time: String): String {
    // Stays empty when time does not match yyyy-MM-dd HH:mm:ss.
    var result = ""
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    try {
        val date = sdf.parse(time)
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        result = dateFormat.format(date!!)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return result
}

fun currentDateTime(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return sdf.format(Date())
}


fun formatDecimal(data: Float): String {
    var decimalList: String? = null
    // The pattern rounds half-even to one decimal and omits the leading zero, so 36.56f gives
    // "36.6" and 0.5f gives ".5".
    val decimal = DecimalFormat(".0")
    decimalList = decimal.format(data)
    return decimalList
}

/**
 * Code 0 maps to Celsius and 1 to Fahrenheit; any other value falls back to Kelvin.
 */
fun temperatureUnitSymbol(unit: Int) = when (unit) {
    0 -> "℃"
    1 -> "℉"
    else -> "K"
}
