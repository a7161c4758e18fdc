package com.dalsabex.thermallib

/**
 * Only procMode can be reassigned; generated equals and hashCode compare res by reference, not
 * content.
 */
@NoArgsAnnotation
data class OfflineTvfFusionParamsV0 (
    val expoThr: Int,
    val pipFusionEn: Int,
    val hpfSelect: Int,
    val hpfRad: Int,
    val shrinkThr: Int,
    val multiple: Int,
    val clipMultiple: Int,
    val lowInfoRatio: Int,
    val lfcLow: Int,
    val lfcHigh: Int,
    var procMode: Int,
    val pipRect: TvfRect,
    val res: IntArray
)
