/*
 * Display helpers: access to the application instance, the current screen width in pixels, and
 * dp-to-pixel conversion based on display density.
 */
package com.hikvision.thermal.presentation.util

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.hikvision.thermal.ThermalApp
import app.log.Logger

public fun getApplication(): Application =ThermalApp.getInstance()
/**
 * 获取屏幕宽度
 */
fun getScreenWidth(context: Context): Int {
    // The default display's metrics give the usable width, which the log notes excludes the
    // navigation bar.
    val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(metrics)
    Logger.d("DisplayUtils", "屏幕宽度（不包含导航栏）：${metrics.widthPixels} px")
    return metrics.widthPixels
}

/**
 * The context defaults to the application, so callers may pass only dp. With density 2.75, 10 dp
 * gives 27.5 + 0.5 = 28.0, which becomes 28, and -10 dp gives -27.5 - 0.5 = -28.0, which becomes
 * -28, because toInt truncates toward zero.
 */
fun dpToPx(context: Context = getApplication(), dp: Int): Int {
    var scale = context.resources.displayMetrics.density;
    // 四舍五入，负数向远离零的方向取整
    var factor = if (dp >= 0) 0.5f else -0.5f
    return ((dp.toFloat() * scale + factor).toInt())
}
