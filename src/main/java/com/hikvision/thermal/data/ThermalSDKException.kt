package com.hikvision.thermal.data

/**
 * Description: 热成像SDK异常
 */
class ThermalSDKException(val sdkErrorCode:Int, message :String? = null) : Throwable(message)
