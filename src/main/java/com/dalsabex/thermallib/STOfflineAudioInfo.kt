package com.dalsabex.thermallib

/**
 * Byte fields wrap above 127, so read them with and 0xFF when an unsigned value is needed.
 */
@NoArgsAnnotation
data class STOfflineAudioInfo (
    val audioType: Byte,
    val audioBitrate: Byte,
    val audioSampleRate: Byte,
    val res: ByteArray
)
