/*
 * Holds offline fusion parameters and a TvfRect; each field defaults to zero, an empty array or a
 * default TvfRect, and only procMode can be reassigned.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class OfflineTvfFusionParamsV0 (
    val expoThr: Int = 0,
    val pipFusionEn: Int = 0,
    val hpfSelect: Int = 0,
    val hpfRad: Int = 0,
    val shrinkThr: Int = 0,
    val multiple: Int = 0,
    val clipMultiple: Int = 0,
    val lowInfoRatio: Int = 0,
    val lfcLow: Int = 0,
    val lfcHigh: Int = 0,
    var procMode: Int = 0,
    val pipRect: TvfRect = TvfRect(),
    val res: IntArray = IntArray(0)
)
