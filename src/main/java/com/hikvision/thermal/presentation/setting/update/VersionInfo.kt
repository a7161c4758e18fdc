package com.hikvision.thermal.presentation.setting.update

/**
 * 版本信息
 */
class VersionInfo(
    var updateUrl: String = "",
    var versionCode: Int = 0,
    var versionName: String = "",
    private val  needsUpdate :Boolean = false,
) {
    /**
     * Outcome of the check that produced this info, one of VersionConstants.
     */
    var releaseType: Int = 0
}
