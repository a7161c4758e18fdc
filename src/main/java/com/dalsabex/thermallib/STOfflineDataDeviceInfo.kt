package com.dalsabex.thermallib

//设备信息
@NoArgsAnnotation
data class STOfflineDataDeviceInfo(
    val devModel: String,
    val devSerialno: String,
    val thermalLensType: Byte,
    val res1: ByteArray,
    val resolution: Int,
    val time: Int
){
}
