/*
 * Pairs a status with optional data or error.
 */
package app.res

data class DataResource<T>(val state: ResourceStatus, val data: T? = null, val error: Error? = null) {


    companion object {
        /**
         * A LOADING value holds no data, so this one instance serves every type parameter.
         */
        private val loading = DataResource<Any>(ResourceStatus.LOADING)

        fun <T> getLoading(): DataResource<T> {
            return loading as DataResource<T>
        }
    }

}
