/*
 * Any value that is not an Error, null included, counts as success.
 */
package app.res

class ResultWrapper<T>(val value:Any?) {

    companion object{
        private val unitResult = ResultWrapper<Unit>(Unit)
    }

    val isError: Boolean get() =  value is Error

    val isSuccess: Boolean get() =  value !is Error






}
