package com.dalsabex.thermallib

/**
 * Has no default values; a no-argument constructor comes only through NoArgsAnnotation.
 */
@NoArgsAnnotation
data class TvfRect(
    val axisX: Int,
    val axisY: Int,
    val width: Int,
    val height: Int
)
