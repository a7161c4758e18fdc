/*
 * Holds offline denoise settings; every field defaults to zero or an empty array.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class OfflineTvfDenoiseParamsV0 (
    val gauEn: Int = 0,
    val bilfilterEn: Int = 0,
    val gauC: Int = 0,
    val bilfilterRad: Int = 0,
    val edgeThr: Int = 0,
    val res: IntArray = IntArray(0)
)
