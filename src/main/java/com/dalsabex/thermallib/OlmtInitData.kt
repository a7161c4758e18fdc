/*
 * Bundles size limits, image and raw data dimensions, the visible, raw and calibration byte
 * buffers, and the calibration size into one value.
 */
package com.dalsabex.thermallib

data class OlmtInitData(
    val maxWidth: Int,
    val maxHeight: Int,
    val maxVisWidth: Int,
    val maxVisHeight: Int,
    val ifrWidth: Int,
    val ifrHeight: Int,
    val visWidth: Int,
    val visHeight: Int,
    val nCalibSize: Int,
    val pVisData: ByteArray,
    val pRawData: ByteArray,
    val pCalibParam: ByteArray,
    val rawDataWidth: Int,
    val rawDataHeight: Int,
    val resolutionWidth: Int,
    val resolutionHeight: Int,
)
