package com.hikvision.thermal.data

/**
 * Description: 离线图片库异常
 */
class ThermalOfflinePicLibException(val errorCode: Int,message: String? = null) : Throwable(message)
