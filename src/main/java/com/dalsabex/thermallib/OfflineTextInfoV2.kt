/*
 * Pairs an offline text file's config with its length and raw bytes.
 */
package com.dalsabex.thermallib

@NoArgsAnnotation
data class OfflineTextInfoV2(
    var textFileCfg: STOfflineTextInfo,
    var textFileLength: Int,
    var textFile: ByteArray
)
