/*
 * Holds one set of settings as plain mutable values: ambient and reference temperature, humidity,
 * distance, emissivity, correction, AGC display range, palette, alarm limits, mode and tvf
 * integers that default to zero.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class OlmtInput @JvmOverloads constructor(
    var ambientTemp: Float,
    val refTemp: Float,
    var humidity: Float,
    var distance: Float,
    var emissivity: Float,
    var tempCorrection: Float,
    var AGCType: Int,
    val contrast: Int,
    val contrastLevel: Int,
    var agcLowShowTemp: Float,
    var agcHighShowTemp: Float,
    var pseudoColorType: Int,
    var colorAlarmType: Int,
    var lowAlarmTemp: Float,
    var highAlarmTemp: Float,
    var thermalMode: Int,
    var tvfAFBake: Int = 0,
    var tvfScaleHor: Int = 0,
    var tvfAFCurRatio: Int = 0,
    var tvfScaleVer: Int = 0,
    var tvfOffsetHor: Int = 0,
    var tvfOffsetVer: Int = 0,
    var tvfGaussEn: Int = 0,
    var tvfGaussCenter: Int = 0,
    var tvfBilFilterEn: Int = 0,
    var tvfBilFilterRad: Int = 0,
    var tvfEdgeThr: Int = 0,
    var tvfShrinkThr: Int = 0,
    var tvfMultiple: Int = 0,
    var tvfClipMultiple: Int = 0,
    var tvfLowInfoRatio: Int = 0,
    var tvfLFCLow: Int = 0,
    var tvfLFCHigh: Int = 0
) {
    /**
     * Body fields are left out of equals, hashCode, toString, copy and componentN, so a copy
     * starts them at zero.
     */
    var pipAxisX = 0
    var pipAxisY = 0
    var pipHeight = 0
    var pipWidth = 0
}
