package com.hikvision.thermal.data

/**
 * Description: ISAPI设备异常
 */
class ISApiException(val errorCode:Int, message :String? = null) : Throwable(message)
