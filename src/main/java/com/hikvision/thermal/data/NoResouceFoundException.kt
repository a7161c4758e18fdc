/*
 * Throwable that carries only an optional message and no error code.
 */
package com.hikvision.thermal.data

class NoResouceFoundException(message: String?) : Throwable(message)
