/*
 * Describes a polygon as a point count and VcaPoint vertices.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class Polygon(
    val pointNum: Int,
    val pos: Array<VcaPoint>
)
