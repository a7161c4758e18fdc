package com.hikvision.thermal.presentation.setting

/**
 * Outcomes of an update check, carried in VersionInfo.releaseType.
 */
object VersionConstants {
    const val TYPE_VERSION_UPDATE = 1
    const val TYPE_APK_UPDATE = 2
    const val TYPE_VERSION_LATEST = 3
    const val TYPE_VERSION_NO_CONNECT = 4
    const val TYPE_VERSION_ERROR = 5
}
