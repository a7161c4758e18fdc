package com.hikvision.thermal.data

/**
 * Description: Sadp异常
 */
class SadpException(val sadpErrorCode:Int, message :String? = null) : Throwable(message)
