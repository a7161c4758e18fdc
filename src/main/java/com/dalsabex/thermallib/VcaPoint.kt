/*
 * Point with Short coordinates, so each axis is limited to -32768..32767.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class VcaPoint(
    val x: Short,
    val y: Short
) {
}
