package com.dalsabex.thermallib

/**
 * 原始数据信息
 */
@NoArgsAnnotation
class RawDataInfo(
    val ifrRawPackHeader: IfrRawPackHeader,
    val rawDataLen: Int,
    val rawDataBuf: ByteArray
)
