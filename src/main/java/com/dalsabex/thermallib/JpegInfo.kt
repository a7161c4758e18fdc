package com.dalsabex.thermallib

/**
 * @property length jpeg数据长度
 * @property buf  jpeg数据
 */
@NoArgsAnnotation
class JpegInfo(val length: Int = 0, val buf: ByteArray = ByteArray(0))
