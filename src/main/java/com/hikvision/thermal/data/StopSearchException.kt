package com.hikvision.thermal.data

/**
 * Description: 中断异常
 */
class StopSearchException(message: String?) : Throwable(message)
