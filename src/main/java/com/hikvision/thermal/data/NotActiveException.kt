package com.hikvision.thermal.data

/**
 * Description: 设备未激活
 */
class NotActiveException(status: Int) : Throwable()
