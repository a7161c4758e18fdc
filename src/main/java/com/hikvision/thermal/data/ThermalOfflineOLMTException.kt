/*
 * Throwable with an integer error code; as a data class, equality compares code and message.
 */
package com.hikvision.thermal.data

data class ThermalOfflineOLMTException(val errorCode: Int,override var message: String? = null) : Throwable(message)
