package com.dalsabex.thermallib

/**
 * @ClassName OfflineSplPointParam
 */
@NoArgsAnnotation    //形参为空
data class OfflineSplPointParam(
    var bEnable: Byte,  // 使能
    var bShow: Byte,    // 显示
    var res: ByteArray
)
