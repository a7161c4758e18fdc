package com.hikvision.thermal.data

/**
 * Description: 发起更新异常
 */
class UpdateException : Throwable()
