/*
 * Pairs a status with optional data and an optional error; the three factories fix the status, and
 * only error() fills the exception.
 */
package com.hikvision.thermal.data

import app.res.ResourceStatus

data class Resource<out T>(val status: ResourceStatus, val data: T?,val exception: Throwable? = null) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(ResourceStatus.SUCCESS, data)

        /**
         * Data stays null unless the caller passes some along with the error.
         */
        fun <T> error(exception: Throwable?,data: T? = null) = Resource(ResourceStatus.ERROR, data,exception)

        fun <T> loading(data: T? = null) = Resource(ResourceStatus.LOADING, data)
    }
}
