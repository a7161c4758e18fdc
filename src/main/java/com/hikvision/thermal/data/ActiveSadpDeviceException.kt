package com.hikvision.thermal.data

/**
 * Description: 激活设备异常
 */
class ActiveSadpDeviceException(sadpErrorCode:Int ,message :String? = null) : Throwable(message)
