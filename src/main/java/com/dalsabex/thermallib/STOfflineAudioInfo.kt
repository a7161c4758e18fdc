/*
 * Holds audio type, bitrate and sample rate bytes, defaulting to zero.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class STOfflineAudioInfo (
    val audioType: Byte = 0,
    val audioBitrate: Byte = 0,
    val audioSampleRate: Byte = 0,
    val res: ByteArray = ByteArray(0)
)
