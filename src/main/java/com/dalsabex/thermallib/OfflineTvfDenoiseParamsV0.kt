package com.dalsabex.thermallib

/**
 * Generated equals and hashCode compare res by reference, not element by element.
 */
@NoArgsAnnotation
data class OfflineTvfDenoiseParamsV0 (
    val gauEn: Int,
    val bilfilterEn: Int,
    val gauC: Int,
    val bilfilterRad: Int,
    val edgeThr: Int,
    val res: IntArray
)
