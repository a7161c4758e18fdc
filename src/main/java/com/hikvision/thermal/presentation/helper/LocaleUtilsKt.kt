/*
 * Helpers that return the application instance as a Context and test whether a context's
 * configured locale language starts with "zh".
 */
package com.hikvision.thermal.presentation.helper

import android.content.Context
import com.hikvision.thermal.ThermalApp

public fun getAppContext(): Context {
    return ThermalApp.getInstance()
}

public fun isChineseLocale(context: Context): Boolean {
    val locale = context.resources.configuration.locale
    return locale.language.startsWith("zh")
}

/**
 * JvmName is needed because on the JVM this extension and the top-level function above would both
 * compile to isChineseLocale(Context).
 */
@JvmName("isChineseLocaleOf") fun Context.isChineseLocale(): Boolean = isChineseLocale(this)
