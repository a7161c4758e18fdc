/*
 * Rectangle as origin plus size in Int units, all defaulting to zero.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class TvfRect(
    val axisX: Int = 0,
    val axisY: Int = 0,
    val width: Int = 0,
    val height: Int = 0
)
