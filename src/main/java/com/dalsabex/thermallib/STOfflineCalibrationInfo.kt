/*
 * Wraps a single res byte array, which is empty by default.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
class STOfflineCalibrationInfo(
        val res: ByteArray = ByteArray(0)
)
