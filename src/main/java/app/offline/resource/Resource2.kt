/*
 * Pairs a load status with optional data or a failure, and compares instances by value. The
 * factories fix which fields are set: success carries data, loading may carry partial data, and
 * error carries only the exception.
 */
package app.offline.resource

import app.res.ResourceStatus

/**
 * status is typed by the ResourceStatus imported from app.res, not by the enum declared in this
 * package.
 */
class Resource2<T>(val status: ResourceStatus, val data: T?, val exception: Throwable?) {


    companion object {
        fun <T> success(data: T): Resource2<T> {
            return Resource2(ResourceStatus.SUCCESS, data, null)
        }

        fun <T> loading(data: T?): Resource2<T> {
            return Resource2(ResourceStatus.LOADING, data, null)
        }

        fun <T> error(exception: Throwable?): Resource2<T> {
            return Resource2(ResourceStatus.ERROR, null, exception)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource2<*>) return false

        if (status != other.status) return false
        if (data != other.data) return false
        // Throwable does not override equals, so two error resources are equal only when they hold
        // the same exception instance.
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource(status=$status, data=$data, exception=$exception)"
    }
}
