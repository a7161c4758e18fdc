/*
 * Exposes the build's baseline flag to GuideFragment and to its data-bound layout.
 */
package com.hikvision.thermal.presentation.login

import com.hikvision.thermal.BuildConfig
import hik.service.thermalalbum.presentation.BaseViewModel

class AppTypeViewModel : BaseViewModel() {
    fun isBaseline(): Boolean = BuildConfig.isBaseline
}
