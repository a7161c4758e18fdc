/*
 * Carries a status, optional data and an optional exception; each factory fixes the status for its
 * case.
 */
package app.res

data class Resource<out T: Any>(val status: ResourceStatus, val data: T? = null, val exception: Throwable? = null) {

    companion object {
        fun <T: Any> success(data: T?): Resource<T> {
            return Resource(ResourceStatus.SUCCESS, data)
        }

        /**
         * Takes the exception first; data defaults to null, so error(e) carries only the
         * exception.
         */
        fun <T: Any> error(exception: Throwable?,data: T? = null ): Resource<T> {
            return Resource(ResourceStatus.ERROR,data, exception)
        }

        fun <T: Any> loading(data: T? = null): Resource<T> {
            return Resource(ResourceStatus.LOADING,data)
        }



    }

}
