/*
 * Describes a failure by its category, a numeric code and an optional payload.
 */
package app.res

data class Error(val type: ErrorType, val errorCode:Int, val extra: Any? = null) {
}
