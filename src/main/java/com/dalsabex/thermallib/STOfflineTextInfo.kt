/*
 * Pairs a character-set byte with raw bytes; equality compares arrays by reference.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class STOfflineTextInfo(
    val characterSet: Byte,
    val res: ByteArray
)
