package com.hikvision.thermal.data

/**
 * Description: 热成像文件存储异常错误
 */
class ThermalSaveFileError(val errorCode :Int,message :String? = null):Throwable(message)
